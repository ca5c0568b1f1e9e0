/*
 * RxJava transformer, for use with compose, that ties a fixed key to an
 * OrderConfirmationPresenter. Applying it hands the key and the upstream observable to
 * handleResult and returns the observable that comes back.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.Observable;

final class KeyedPresenterTransformer implements Observable.Transformer {

    private final OrderConfirmationPresenter presenter;
    private final String key;

    private KeyedPresenterTransformer(OrderConfirmationPresenter presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    public static Observable.Transformer create(OrderConfirmationPresenter presenter, String key) {
        return new KeyedPresenterTransformer(presenter, key);
    }

    @Override
    public Object call(Object observable) {
        return presenter.handleResult(key, (Observable) observable);
    }
}

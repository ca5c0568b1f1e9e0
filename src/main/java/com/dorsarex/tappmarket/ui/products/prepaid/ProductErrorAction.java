/*
 * Adapts an RxJava error callback to the presenter: the raw item is cast to Throwable and passed
 * to onProductError. Each create call returns a new adapter tied to one presenter.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import rx.functions.Action1;

final class ProductErrorAction implements Action1 {

    private final PrepaidProductPresenter presenter;

    private ProductErrorAction(PrepaidProductPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PrepaidProductPresenter presenter) {
        return new ProductErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.onProductError((Throwable) error);
    }
}

/*
 * An RxJava callback that casts each emitted item to Product and passes it to the presenter's
 * onProductLoaded. An item that is not a Product throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import com.dorsarex.tappmarket.models.products.Product;

import rx.functions.Action1;

final class ProductLoadedAction implements Action1 {

    private final PrepaidProductPresenter presenter;

    private ProductLoadedAction(PrepaidProductPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PrepaidProductPresenter presenter) {
        return new ProductLoadedAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onProductLoaded((Product) o);
    }
}

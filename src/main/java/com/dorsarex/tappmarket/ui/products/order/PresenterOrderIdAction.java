/*
 * Action1 that casts each emitted value to String and passes it to the presenter's
 * showOrderPlaced. placeShippableOrder subscribes with it, so any non-String value throws
 * ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

final class PresenterOrderIdAction implements Action1 {
    private final OrderConfirmationPresenter presenter;

    private PresenterOrderIdAction(OrderConfirmationPresenter presenter) {
        this.presenter = presenter;
    }

    public void call(Object object) {
        this.presenter.showOrderPlaced(((String) object));
    }

    public static Action1 create(OrderConfirmationPresenter presenter) {
        return new PresenterOrderIdAction(presenter);
    }
}

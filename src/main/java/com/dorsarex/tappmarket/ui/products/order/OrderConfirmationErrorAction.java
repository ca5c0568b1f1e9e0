/*
 * Rx error handler that sends a failure to OrderConfirmationPresenter.showError with a fixed order
 * id.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

/**
 * Reports an error together with the order id captured at creation, not one taken from the error.
 */
final class OrderConfirmationErrorAction implements Action1 {
    private final OrderConfirmationPresenter presenter;
    private final String orderId;

    private OrderConfirmationErrorAction(OrderConfirmationPresenter presenter, String orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
    }

    public void call(Object object) {
        // The raw Action1 casts its input to Throwable, so it fits only as an onError callback;
        // other values throw ClassCastException.
        this.presenter.showError(this.orderId, ((Throwable) object));
    }

    public static Action1 create(OrderConfirmationPresenter presenter, String orderId) {
        return new OrderConfirmationErrorAction(presenter, orderId);
    }
}

/*
 * Adapts a SaleStatusPresenter to an untyped Rx Action1 that casts each emitted item to Payment
 * and passes it to onPaymentLoaded; an item of any other type raises ClassCastException.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import com.dorsarex.tappmarket.models.products.Payment;

import rx.functions.Action1;

final class PaymentSuccessAction implements Action1 {
    private final SaleStatusPresenter presenter;

    private PaymentSuccessAction(final SaleStatusPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final SaleStatusPresenter presenter) {
        return new PaymentSuccessAction(presenter);
    }

    @Override public void call(final Object payment) {
        presenter.onPaymentLoaded((Payment) payment);
    }
}

/*
 * An Rx Action1 that fixes a start and an end time at creation. For each emitted item it casts the
 * item to Payment and calls presenter.updateProgress with those two times and the payment.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import com.dorsarex.tappmarket.models.products.Payment;

import rx.functions.Action1;

final class SaleResultAction implements Action1 {
    private final SaleStatusPresenter presenter;
    private final long startTime;
    private final long endTime;

    private SaleResultAction(final SaleStatusPresenter presenter, final long startTime, final long endTime) {
        this.presenter = presenter;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public static Action1 create(final SaleStatusPresenter presenter, final long startTime, final long endTime) {
        return new SaleResultAction(presenter, startTime, endTime);
    }

    /**
     * Both times stay the same for every call, and an item that is not a Payment raises
     * ClassCastException.
     */
    @Override public void call(final Object payment) {
        presenter.updateProgress(startTime, endTime, (Payment) payment);
    }
}

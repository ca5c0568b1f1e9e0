/*
 * Carries the polling settings of one pending payment into a flatMap step. Each emitted Payment
 * goes to the presenter's retryIfPending together with the fixed deadline, sale id, lookup mode
 * and start time, and the Observable it returns either polls again or emits the payment.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import com.dorsarex.tappmarket.models.products.Payment;

import rx.functions.Func1;

final class PendingPaymentRetryFunc implements Func1 {
    private final SaleStatusPresenter presenter;
    private final long endTime;
    private final boolean byPurchaseId;
    private final String saleId;
    private final long startTime;

    private PendingPaymentRetryFunc(SaleStatusPresenter presenter, long endTime, String saleId, boolean byPurchaseId, long startTime) {
        this.presenter = presenter;
        this.endTime = endTime;
        this.saleId = saleId;
        this.byPurchaseId = byPurchaseId;
        this.startTime = startTime;
    }

    /**
     * Both times are epoch milliseconds set once by pollUntilSettled. They pass unchanged through
     * every repeated round, so all rounds share one deadline.
     */
    public static Func1 create(SaleStatusPresenter presenter, long endTime, String saleId, boolean byPurchaseId, long startTime) {
        return new PendingPaymentRetryFunc(presenter, endTime, saleId, byPurchaseId, startTime);
    }

    @Override
    public Object call(Object payment) {
        return presenter.retryIfPending(this.endTime, this.saleId, this.byPurchaseId, this.startTime, (Payment)payment);
    }
}

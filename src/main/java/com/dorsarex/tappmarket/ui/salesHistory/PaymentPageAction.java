/*
 * Adapts PaymentHistoryPresenter.onPageLoaded to an RxJava Action1, so each PaymentHistoryPage a
 * stream emits goes straight to the presenter.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import com.dorsarex.tappmarket.models.paymentHistory.PaymentHistoryPage;

import rx.functions.Action1;

final class PaymentPageAction implements Action1<PaymentHistoryPage> {

    private final PaymentHistoryPresenter presenter;

    private PaymentPageAction(PaymentHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The constructor is private, so this static method is the only way to build the action, and
     * it returns the Action1 interface type.
     */
    public static Action1<PaymentHistoryPage> create(PaymentHistoryPresenter presenter) {
        return new PaymentPageAction(presenter);
    }

    @Override
    public void call(PaymentHistoryPage page) {
        presenter.onPageLoaded(page);
    }
}

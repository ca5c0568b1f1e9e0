/*
 * Hands each PaymentSummary a stream emits to SalesSummaryFragment.showSummary. Its element type
 * matches the Observable returned by SalesSummaryLoader.loadSummary.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import com.dorsarex.tappmarket.models.paymentHistory.PaymentSummary;

import rx.functions.Action1;

final class SummaryShowAction implements Action1<PaymentSummary> {

    private final SalesSummaryFragment fragment;

    private SummaryShowAction(SalesSummaryFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<PaymentSummary> create(SalesSummaryFragment fragment) {
        return new SummaryShowAction(fragment);
    }

    @Override
    public void call(PaymentSummary paymentSummary) {
        fragment.showSummary(paymentSummary);
    }
}

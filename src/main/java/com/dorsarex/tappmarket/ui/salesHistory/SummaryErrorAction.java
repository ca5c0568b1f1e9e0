/*
 * Passes a Throwable from the summary stream to SalesSummaryFragment.showError, as an Action1 that
 * can serve as a subscriber's error callback.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import rx.functions.Action1;

final class SummaryErrorAction implements Action1<Throwable> {

    private final SalesSummaryFragment fragment;

    private SummaryErrorAction(SalesSummaryFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(SalesSummaryFragment fragment) {
        return new SummaryErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.showError(throwable);
    }
}

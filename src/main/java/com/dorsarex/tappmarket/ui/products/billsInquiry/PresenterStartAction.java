/*
 * Argument-less Rx action that calls the view model's onLoading each time it runs.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import rx.functions.Action0;

final class PresenterStartAction implements Action0 {
    private final BillPaymentInquiryViewModel presenter;

    private PresenterStartAction(BillPaymentInquiryViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(BillPaymentInquiryViewModel presenter) {
        return new PresenterStartAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.onLoading();
    }
}

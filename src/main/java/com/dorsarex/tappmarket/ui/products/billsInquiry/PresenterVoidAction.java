/*
 * Rx action that passes each emitted Void value to the view model's onLoaded; in Java that value
 * can only be null.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import rx.functions.Action1;

final class PresenterVoidAction implements Action1<Void> {
    private final BillPaymentInquiryViewModel presenter;

    private PresenterVoidAction(BillPaymentInquiryViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1<Void> create(BillPaymentInquiryViewModel presenter) {
        return new PresenterVoidAction(presenter);
    }

    @Override
    public void call(Void aVoid) {
        this.presenter.onLoaded(aVoid);
    }
}

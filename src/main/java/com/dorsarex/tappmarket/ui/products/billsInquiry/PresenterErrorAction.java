/*
 * Rx action that forwards each Throwable it receives to the view model's onLoadFailed; it adds no
 * logic of its own and just holds a view-model reference.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import rx.functions.Action1;

final class PresenterErrorAction implements Action1<Throwable> {
    private final BillPaymentInquiryViewModel presenter;

    private PresenterErrorAction(BillPaymentInquiryViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(BillPaymentInquiryViewModel presenter) {
        return new PresenterErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        this.presenter.onLoadFailed(throwable);
    }
}

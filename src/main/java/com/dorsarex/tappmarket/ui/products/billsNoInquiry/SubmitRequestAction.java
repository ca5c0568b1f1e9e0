/*
 * Action1 tied to one presenter that casts each emitted item to BillPaymentNoInquiryRequest and
 * passes it to that presenter's setRequest.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import com.dorsarex.tappmarket.models.products.BillPaymentNoInquiryRequest;


import rx.functions.Action1;

final class SubmitRequestAction implements Action1 {
    private final NoInquiryBillPresenter presenter;

    private SubmitRequestAction(NoInquiryBillPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(NoInquiryBillPresenter presenter) {
        return new SubmitRequestAction(presenter);
    }

    @Override
    public void call(Object object) {
        // An item of any other type fails the cast with ClassCastException before it reaches the
        // presenter.
        this.presenter.setRequest((BillPaymentNoInquiryRequest) object);
    }
}

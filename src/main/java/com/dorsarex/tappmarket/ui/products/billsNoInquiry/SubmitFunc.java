/*
 * Func1 bound to one presenter that turns each Void event into the result of that presenter's
 * mapToRequestId, so a signal that carries no data can be mapped to a value.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;


import rx.functions.Func1;

final class SubmitFunc implements Func1 {
    private final NoInquiryBillPresenter presenter;

    private SubmitFunc(NoInquiryBillPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(NoInquiryBillPresenter presenter) {
        return new SubmitFunc(presenter);
    }

    @Override
    public Object call(Object object) {
        return this.presenter.mapToRequestId((Void) object);
    }
}

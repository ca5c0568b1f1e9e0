/*
 * Action1 bound to one presenter that forwards each received Throwable to that presenter's
 * onPaymentError, so it can serve as an RxJava error callback.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;


import rx.functions.Action1;

final class NoInquiryShowErrorAction implements Action1 {
    private final NoInquiryBillPresenter presenter;

    private NoInquiryShowErrorAction(NoInquiryBillPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds a new wrapper on each call, unlike the stateless singletons, because each one targets
     * a specific presenter.
     */
    public static Action1 create(NoInquiryBillPresenter presenter) {
        return new NoInquiryShowErrorAction(presenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.onPaymentError((Throwable) object);
    }
}

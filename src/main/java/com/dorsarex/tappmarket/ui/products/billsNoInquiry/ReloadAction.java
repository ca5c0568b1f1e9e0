/*
 * Zero-argument Action0 tied to one presenter. Each invocation calls that presenter's
 * showProgress, so it can be passed wherever RxJava expects an Action0.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;


import rx.functions.Action0;

final class ReloadAction implements Action0 {
    private final NoInquiryBillPresenter presenter;

    private ReloadAction(NoInquiryBillPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(NoInquiryBillPresenter presenter) {
        return new ReloadAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.showProgress();
    }
}

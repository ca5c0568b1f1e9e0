/*
 * Func1 that delegates completely to the view model's retryTrigger, returning for each Throwable
 * the observable the view model supplies for it.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import rx.Observable;
import rx.functions.Func1;

final class PresenterErrorFunc implements Func1<Throwable, Observable<?>> {
    private final BillPaymentInquiryViewModel presenter;

    private PresenterErrorFunc(BillPaymentInquiryViewModel presenter) {
        this.presenter = presenter;
    }

    public static Func1<Throwable, Observable<?>> create(BillPaymentInquiryViewModel presenter) {
        return new PresenterErrorFunc(presenter);
    }

    @Override
    public Observable<?> call(Throwable throwable) {
        return this.presenter.retryTrigger(throwable);
    }
}

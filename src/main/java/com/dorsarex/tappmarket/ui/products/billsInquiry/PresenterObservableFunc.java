/*
 * Func1 that takes a stream of errors and returns a signal stream, the signature RxJava 1's
 * retryWhen expects; all of the work is delegated to the view model's withRetry.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import rx.Observable;
import rx.functions.Func1;

final class PresenterObservableFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private final BillPaymentInquiryViewModel presenter;

    private PresenterObservableFunc(BillPaymentInquiryViewModel presenter) {
        this.presenter = presenter;
    }

    public static Func1<Observable<? extends Throwable>, Observable<?>> create(BillPaymentInquiryViewModel presenter) {
        return new PresenterObservableFunc(presenter);
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return this.presenter.withRetry(observable);
    }
}

/*
 * Forwards a Throwable from an RxJava stream to PaymentHistoryPresenter.onError, as an Action1
 * that can be passed to subscribe as the error callback.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import rx.functions.Action1;

final class ErrorAction implements Action1<Throwable> {

    private final PaymentHistoryPresenter presenter;

    private ErrorAction(PaymentHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(PaymentHistoryPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Throwable error) {
        presenter.onError(error);
    }
}

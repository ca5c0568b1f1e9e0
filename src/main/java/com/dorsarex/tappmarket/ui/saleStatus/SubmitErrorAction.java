/*
 * Error callback for the support issue request in submitSupportIssue. It casts the error to
 * Throwable and passes it to onSubmitError, which calls the view's onRetry.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import rx.functions.Action1;

final class SubmitErrorAction implements Action1 {
    private final SaleStatusPresenter presenter;

    private SubmitErrorAction(SaleStatusPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SaleStatusPresenter presenter) {
        return new SubmitErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.onSubmitError((Throwable)error);
    }
}

/*
 * Adapts a SaleStatusPresenter to an untyped Rx Action1: each call casts its argument to Throwable
 * and passes it to onLoadError, so a non-Throwable argument fails with ClassCastException.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final SaleStatusPresenter presenter;

    private ErrorAction(final SaleStatusPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final SaleStatusPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override public void call(final Object error) {
        presenter.onLoadError((Throwable) error);
    }
}

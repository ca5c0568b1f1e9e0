/*
 * RxJava Action1 that forwards an error to the presenter's handleAuthError, usable as a
 * subscriber's onError callback.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;


import rx.functions.Action1;

final class ErrorReporter implements Action1 {
    private final PrepaidSellPresenter presenter;

    private ErrorReporter(PrepaidSellPresenter prepaidSellPresenter) {
        this.presenter = prepaidSellPresenter;
    }

    public static Action1 create(PrepaidSellPresenter prepaidSellPresenter) {
        return new ErrorReporter(prepaidSellPresenter);
    }

    @Override
    public void call(Object error) {
        // A value that is not a Throwable fails here with ClassCastException.
        this.presenter.handleAuthError((Throwable) error);
    }
}

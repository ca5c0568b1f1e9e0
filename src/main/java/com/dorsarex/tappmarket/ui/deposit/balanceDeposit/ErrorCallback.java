/*
 * Rx error action that passes each Throwable to BalanceDepositPresenter.onDepositFailed, so
 * subscriptions can report deposit errors to the presenter.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import rx.functions.Action1;

final class ErrorCallback implements Action1<Throwable> {
    private final BalanceDepositPresenter presenter;

    private ErrorCallback(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(BalanceDepositPresenter presenter) {
        return new ErrorCallback(presenter);
    }

    @Override public void call(Throwable throwable) {
        presenter.onDepositFailed(throwable);
    }
}

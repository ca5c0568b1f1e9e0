/*
 * Passes a failed deposit cancellation's error to the presenter, which reports it through the
 * view's kinds error display while a view is attached.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import rx.functions.Action1;

final class CancelErrorConsumer implements Action1<Throwable> {
    private final BalanceDepositPresenter presenter;

    private CancelErrorConsumer(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onCancelDepositError(throwable);
    }

    public static Action1<Throwable> create(BalanceDepositPresenter presenter) {
        return new CancelErrorConsumer(presenter);
    }
}

/*
 * Runs when the cancellation request is subscribed and has the presenter call showContent on the
 * attached view before any result arrives.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import rx.functions.Action0;

final class CancelProgressAction implements Action0 {
    private final BalanceDepositPresenter presenter;

    private CancelProgressAction(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.showCancelProgress();
    }

    public static Action0 create(BalanceDepositPresenter presenter) {
        return new CancelProgressAction(presenter);
    }
}

/*
 * Fires when the zipped balance deposit request is subscribed, making the presenter call
 * showContent on the attached view before the result arrives.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import rx.functions.Action0;

final class DepositProgressAction implements Action0 {
    private final BalanceDepositPresenter presenter;

    private DepositProgressAction(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.showDepositProgress();
    }

    public static Action0 create(BalanceDepositPresenter presenter) {
        return new DepositProgressAction(presenter);
    }
}

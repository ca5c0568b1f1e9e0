/*
 * Hooked to doOnSubscribe of the deposit options zip, so the presenter calls showContent on the
 * view as loading begins, before any option arrives.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import rx.functions.Action0;

final class DepositOptionsProgressAction implements Action0 {
    private final BalanceDepositPresenter presenter;

    private DepositOptionsProgressAction(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.showDepositOptionsProgress();
    }

    public static Action0 create(BalanceDepositPresenter presenter) {
        return new DepositOptionsProgressAction(presenter);
    }
}

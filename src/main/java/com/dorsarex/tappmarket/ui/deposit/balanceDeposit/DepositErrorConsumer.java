/*
 * Error callback of the zipped balance and deposit request in submitBalanceDeposit; a failure in
 * either part arrives here, and the presenter shows the throwable.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import rx.functions.Action1;

final class DepositErrorConsumer implements Action1<Throwable> {
    private final BalanceDepositPresenter presenter;

    private DepositErrorConsumer(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onBalanceDepositError(throwable);
    }

    public static Action1<Throwable> create(BalanceDepositPresenter presenter) {
        return new DepositErrorConsumer(presenter);
    }
}

package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import rx.functions.Action1;

/**
 * On a stream error, sets the amount to 0. The input stream has ended by then, so no further values
 * arrive.
 */
final class AmountResetConsumer implements Action1<Throwable> {
    private final BalanceDepositPresenter presenter;

    private AmountResetConsumer(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.resetAmount(throwable);
    }

    public static Action1<Throwable> create(BalanceDepositPresenter presenter) {
        return new AmountResetConsumer(presenter);
    }
}

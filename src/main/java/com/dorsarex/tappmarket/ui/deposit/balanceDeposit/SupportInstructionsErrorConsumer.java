/*
 * On a support instructions load error, the presenter picks the disclaimer resource from the
 * current user's country, Philippines or default, and shows it as an error code.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import rx.functions.Action1;

final class SupportInstructionsErrorConsumer implements Action1<Throwable> {
    private final BalanceDepositPresenter presenter;

    private SupportInstructionsErrorConsumer(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onSupportInstructionsError(throwable);
    }

    public static Action1<Throwable> create(BalanceDepositPresenter presenter) {
        return new SupportInstructionsErrorConsumer(presenter);
    }
}

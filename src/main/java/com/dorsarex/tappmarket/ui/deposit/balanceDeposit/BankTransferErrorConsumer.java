/*
 * Sends a failed bank transfer request's error to the presenter, which shows it as a deposit error
 * while a view is attached; used by startBankTransfer.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import rx.functions.Action1;

final class BankTransferErrorConsumer implements Action1<Throwable> {
    private final BalanceDepositPresenter presenter;

    private BankTransferErrorConsumer(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onBankTransferError(throwable);
    }

    public static Action1<Throwable> create(BalanceDepositPresenter presenter) {
        return new BankTransferErrorConsumer(presenter);
    }
}

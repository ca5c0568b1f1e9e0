/*
 * Routes the history entry returned when a bank transfer starts to the presenter, which hides
 * content and shows that entry; startBankTransfer uses it as its success callback.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;

import rx.functions.Action1;

final class BankTransferConsumer implements Action1<BankDepositTransferHistoryEntry> {
    private final BalanceDepositPresenter presenter;

    private BankTransferConsumer(BalanceDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BankDepositTransferHistoryEntry entry) {
        presenter.onBankTransferStarted(entry);
    }

    public static Action1<BankDepositTransferHistoryEntry> create(BalanceDepositPresenter presenter) {
        return new BankTransferConsumer(presenter);
    }
}

/*
 * Adapts BankTransferTable's click callback: each clicked history entry is passed to
 * BalanceDepositFragment.openTransferDetails, which opens the details activity for it when an
 * activity is attached.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.views.BankTransferTable;

final class BalanceDepositTransferClickListener implements BankTransferTable.BankTransferClickListener {
    private final BalanceDepositFragment fragment;

    private BalanceDepositTransferClickListener(BalanceDepositFragment fragment) {
        this.fragment = fragment;
    }

    public static BankTransferTable.BankTransferClickListener create(BalanceDepositFragment fragment) {
        return new BalanceDepositTransferClickListener(fragment);
    }

    @Override public void onEntryClicked(BankDepositTransferHistoryEntry entry) {
        fragment.openTransferDetails(entry);
    }
}

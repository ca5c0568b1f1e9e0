/*
 * Wraps one table and one deposit entry in a click listener, so that a click on that entry's view
 * reaches BankTransferTable.onDepositEntryClicked with its own entry and the clicked view.
 */
package com.dorsarex.tappmarket.views;

import android.view.View;

import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;

final class BankTransferEntryClickListener implements View.OnClickListener {
  private final BankTransferTable table;
  private final BankDepositTransferHistoryEntry entry;
  private BankTransferEntryClickListener(BankTransferTable bankTransferTable,
      BankDepositTransferHistoryEntry bankDepositTransferHistoryEntry) {
    this.table = bankTransferTable;
    this.entry = bankDepositTransferHistoryEntry;
  }

  /**
   * This is the only way to build the listener, since the constructor is private; callers hold it
   * as a plain View.OnClickListener.
   */
  public static View.OnClickListener create(BankTransferTable bankTransferTable,
      BankDepositTransferHistoryEntry bankDepositTransferHistoryEntry) {
    return new BankTransferEntryClickListener(bankTransferTable, bankDepositTransferHistoryEntry);
  }

  @Override
  public void onClick(android.view.View view) {
    table.onDepositEntryClicked(entry, view);
  }
}

/*
 * Presents a bank deposit entry using the deposit detail held by DepositTransaction. Amount and
 * currency come from that detail rather than from the audit balances. Both subject methods return
 * the same fixed resource string.
 */
package com.dorsarex.tappmarket.balanceTrail.models;

import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;

public class BankDepositTransaction extends DepositTransaction {

   public BankDepositTransaction(@NotNull AuditTrail transaction, @NotNull BankDepositTransferHistoryEntry deposit) {
      super(transaction, deposit);
   }

   @Override
   public int name() {
      return R.string.balance_trail_transaction_type_deposit;
   }

   @Override
   public long amount() {
      // Replaces the balance-difference amount from BaseTransaction. BankTransferTransaction
      // overrides this method again.
      return getDeposit().getAmount();
   }

   @Override
   public String currency() {
      String currency = getDeposit().getCurrency();
      return currency;
   }

   @Override
   public int singleTransactionHeaderName() {
      return R.string.balance_trail_header_deposit;
   }

   @NotNull
   @Override
   public String singleTransactionSubject(@NotNull Resources resources) {
      return resources.getString(R.string.balance_trail_header_subject_money_bank_transfer_by_you);
   }

   @NotNull
   @Override
   public String subject(@NotNull Resources resources) {
      return resources.getString(R.string.balance_trail_header_subject_money_bank_transfer_by_you);
   }
}

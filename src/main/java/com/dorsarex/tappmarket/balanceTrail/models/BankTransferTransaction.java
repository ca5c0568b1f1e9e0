/*
 * Behaves exactly like a bank deposit except for the amount, which comes from the deposit detail's
 * transfer amount instead of its amount.
 */
package com.dorsarex.tappmarket.balanceTrail.models;

import org.jetbrains.annotations.NotNull;

import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;

public final class BankTransferTransaction extends BankDepositTransaction {

   public BankTransferTransaction(@NotNull AuditTrail transaction, @NotNull BankDepositTransferHistoryEntry deposit) {
      super(transaction, deposit);
   }

   @Override
   public long amount() {
      return getDeposit().getTransferAmount();
   }

}

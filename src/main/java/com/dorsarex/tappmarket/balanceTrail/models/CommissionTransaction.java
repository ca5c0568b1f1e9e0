/*
 * Presents a commission entry, which has no detail object, so every value is read from the audit
 * entry itself.
 */
package com.dorsarex.tappmarket.balanceTrail.models;

import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;

import com.dorsarex.tappmarket.R;

public final class CommissionTransaction extends BaseTransaction {

   public CommissionTransaction(@NotNull AuditTrail transaction) {
      super(transaction);
   }

   @Override
   public int singleTransactionHeaderName() {
      return R.string.balance_trail_header_commission;
   }

   @Override
   public String singleTransactionSubject(@NotNull Resources resources) {
      return resources.getString(R.string.balance_trail_header_subject_commission);
   }

   @Override
   public String currency() {
      return getTransaction().getCurrency();
   }

   @Override
   public int name() {
      return R.string.balance_trail_transaction_type_commission;
   }

   @Override
   public long amount() {
      // Unlike the base class, the amount is the entry's own amount field rather than the
      // difference between the balance before and after.
      return getTransaction().getAmount();
   }

    @NotNull
    @Override
    public String subject(@NotNull Resources resources) {
        return resources.getString(R.string.balance_trail_subject_commission);
    }
}

/*
 * Wraps an audit-trail entry together with its balance-transfer detail, and reads the other party
 * from the transfer according to direction. isNegative from BaseTransaction decides the direction.
 * When the balance fell or stayed the same, the counterparty is the recipient; otherwise it is the
 * sender. The same test sets the sign of the amount and chooses the subject format resource.
 */
package com.dorsarex.tappmarket.balanceTrail.models;

import android.content.res.Resources;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailUtilsKt;

public final class BalanceTransferTransaction extends BaseTransaction {

   @NotNull
   private final BalanceTransfer transfer;


   public BalanceTransferTransaction(@NotNull AuditTrail transaction, @NotNull BalanceTransfer transfer) {
      super(transaction);
      this.transfer = transfer;
   }


   @NotNull
   public final BalanceTransfer getTransfer() {
      return this.transfer;
   }

   /**
    * Returns the recipient's id when this user's balance did not rise, and the sender's id
    * otherwise. An unchanged balance counts as outgoing.
    */
   public final long secondPartyUserId() {
      return isNegative()
         ? transfer.getRecipientId()
         : transfer.getSenderId();
   }

   @Nullable
   public final String secondPartyPhone() {
      return isNegative()
         ? transfer.getRecipientPhone()
         : transfer.getSenderPhone();
   }

   @Nullable
   public final String secondPartyName() {
      return isNegative()
         ? transfer.getRecipientName()
         : transfer.getSenderName();
   }

   /**
    * The recipient's email for outgoing transfers, the sender's otherwise.
    */
   @Nullable
   public final String secondPartyEmail() {
      return isNegative()
         ? transfer.getRecipientEmail()
         : transfer.getSenderEmail();
   }


   @Override
   public int name() {
      return R.string.balance_trail_transaction_type_transfer;
   }

   @Override
   public long amount() {
      // The sign comes from the audit balance change, not from the stored transfer amount. A
      // falling balance passes the amount through negativeAbs, and a rising one through abs.
      return isNegative()
              ? BalanceTrailUtilsKt.negativeAbs(transfer.getAmount())
              : BalanceTrailUtilsKt.abs(transfer.getAmount());
   }

   @Override
   public int singleTransactionHeaderName() {
      return R.string.balance_trail_header_transfer;
   }

   @Override
   public String singleTransactionSubject(@NotNull Resources resources) {
      // The pair holds the counterparty name as its first element and the string resource id as
      // its second. component2 supplies the format id to getString and component1 the format
      // argument.
      Pair<String, Integer> sub = isNegative()
              ? new Pair<>(secondPartyName(), R.string.balance_trail_header_subject_money_transfer_to_you)
              : new Pair<>(secondPartyName(), R.string.balance_trail_header_subject_money_transfer_by_you);

      return resources.getString(sub.component2(), sub.component1());
   }

   @Override
   public String subject(@NotNull Resources resources) {
      // Reads the names directly from the transfer, which yields the same name that
      // secondPartyName would choose for each direction.
      Pair<String, Integer> sub = isNegative()
              ? new Pair<>(transfer.getRecipientName(), R.string.balance_trail_header_subject_money_transfer_to_you)
              : new Pair<>(transfer.getSenderName(), R.string.balance_trail_header_subject_money_transfer_by_you);

      return resources.getString(sub.component2(),
              sub.component1()
      );
   }

   @Override
   public String currency() {
      return transfer.getCurrency();
   }
}

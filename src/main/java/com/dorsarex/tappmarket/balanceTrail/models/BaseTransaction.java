/*
 * Base class for every balance-trail row. It wraps one AuditTrail entry and derives the amount,
 * direction, balances, date and currency from it; subclasses add names, subjects and status text
 * from their detail objects. The static fromTransaction hands the entry to Companion, which picks
 * the subclass by checking the type string and the non-null detail objects in a fixed order. By
 * default a row is clickable, has its amount visible, has no status and no payment history id.
 */
package com.dorsarex.tappmarket.balanceTrail.models;

import android.content.res.Resources;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailUtilsKt;
import com.dorsarex.tappmarket.util.TimeFormatter;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseTransaction implements AdaptableTransactionItem, Serializable {

   public static final Companion Companion = new Companion(null);

   private final AuditTrail transaction;

   public BaseTransaction(@NotNull AuditTrail transaction) {
      super();
      this.transaction = transaction;
   }

   public final AuditTrail getTransaction() {
      return transaction;
   }

   @NotNull
   public final String type() {
      return transaction.getType();
   }

   public boolean isClickable() {
      return true;
   }

   @Nullable
   public String paymentHistoryId() {
      return null;
   }

   public String singleTransactionSubject(@NotNull Resources resources) {
      return null;
   }

   public abstract int singleTransactionHeaderName();

   @NotNull
   public abstract String subject(@NotNull Resources resources);

   public abstract int name();

   public long amount() {
      // Default branch example: balanceBefore 500 and balance 300 give 200, which is positive for
      // a drop. The three listed types instead pass the difference through negativeAbs.
      switch (getTransaction().getType()) {
         case "digital":
            return BalanceTrailUtilsKt.negativeAbs(transaction.getBalanceBefore() - transaction.getBalance());
         case "physical-sale":
            return BalanceTrailUtilsKt.negativeAbs(transaction.getBalanceBefore() - transaction.getBalance());
         case "billing": {
            return BalanceTrailUtilsKt.negativeAbs(transaction.getBalanceBefore() - transaction.getBalance());
         }
         default: {
               return transaction.getBalanceBefore() - transaction.getBalance();
         }
      }
   }

   public boolean amountVisible() {
      return true;
   }

   public String currency() {
      return transaction.getCurrency();
   }

   public final long balanceBefore() {
      return transaction.getBalanceBefore();
   }

   public final long createdAt() {
      return transaction.getCreatedAt();
   }

   public final long balanceAfter() {
      return transaction.getBalance();
   }

   @NotNull
   public final String headerDate() {
      // The Date constructor reads createdAt as epoch milliseconds.
      return TimeFormatter.formatDayName(new Date(transaction.getCreatedAt()));
   }

   protected final boolean isNegative() {
      // Example: balance 300 after balanceBefore 500 gives -200, which counts as negative. An
      // unchanged balance gives 0, and since 0 is <= 0 it also counts as negative.
      return (transaction.getBalance() - transaction.getBalanceBefore()) <= 0;
   }

   public String statusTitle(@NotNull Resources resources) {
      return null;
   }

   @Nullable
   public String statusText(@NotNull Resources resources) {
      return null;
   }

   public int statusIcon() {
      return R.drawable.ic_empty_24dp;
   }

   public boolean shouldStatusShowIcon() {
      return false;
   }

   @NotNull
   public static BaseTransaction fromTransaction(AuditTrail item) {
      return Companion.fromTransaction(item);
   }

   public static final class Companion {

      @NotNull
      public final BaseTransaction fromTransaction(AuditTrail item) {

         // Type "refund" is checked first, so a refund always becomes a RefundTransaction even
         // when other detail objects are present. It receives the sale detail exactly as stored.
         if (Intrinsics.areEqual(item.getType(), "refund"))
            return new RefundTransaction(item, item.getSaleDetail());

         // Any other entry with sale detail becomes a BillPaymentTransaction for type "billing"
         // and a DigitalSaleTransaction otherwise, before the transfer, deposit or commission
         // checks run. A "commission" entry that carries sale detail is therefore treated as a
         // digital sale.
         if (item.getSaleDetail() != null) {
            if (Intrinsics.areEqual(item.getType(), "billing"))
               return new BillPaymentTransaction(item, item.getSaleDetail());
            return new DigitalSaleTransaction(item, item.getSaleDetail());
         }
         if (item.getBalanceTransferDetail() != null)
            return new BalanceTransferTransaction(item, item.getBalanceTransferDetail());
         if (item.getDepositDetail() != null)
            return new BankDepositTransaction(item, item.getDepositDetail());
         if (item.getBankTransferDetail() != null)
            return new BankTransferTransaction(item, item.getBankTransferDetail());
         if (item.getCodeRedeemDetail() != null)
            return new CodeRedeemTransaction(item, item.getCodeRedeemDetail());
         // Commission is matched by type and needs no detail object. Because it is tested after
         // all the detail checks, any detail present takes precedence.
         if (Intrinsics.areEqual(item.getType(), "commission"))
            return new CommissionTransaction(item);

         if (item.getOrderDetail() != null)
            return new ShippableOrderTransaction(item, item.getOrderDetail());

         // Fallback when no rule matched, so this method never returns null.
         return new UnknownTransaction(item);
      }

      private Companion() {
      }

      /**
       * The marker is never read, and the static Companion field is built with null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

   }

}

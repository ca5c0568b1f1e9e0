/*
 * Shows a bill payment entry built from a Payment. The name switches to a pending label when the
 * payment is pending or when any of three failure flags is set. The status text comes from
 * PaymentStatusResources for that payment. Biller, customer id, product name and the three signed
 * money strings read Payment fields directly, using the inherited currency().
 */
package com.dorsarex.tappmarket.balanceTrail.models;

import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailUtilsKt;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.views.PaymentStatusResources;

public final class BillPaymentTransaction extends DigitalSaleTransaction {

   public BillPaymentTransaction(@NotNull AuditTrail transaction, @NotNull Payment payment) {
      super(transaction, payment);
   }

   @Override
   public int name() {
      // If any one of the four flags is true, the pending label is shown. A payment with none of
      // them set gets the plain bill payment label.
      if (getPayment().isPending()
              || getPayment().isBalanceCheckFail()
              | getPayment().isEngineCallFail()
              | getPayment().isGemilangCallFailed()
      ) {
         return R.string.balance_trail_transaction_type_bill_payment_pending;
      } else {
         return R.string.balance_trail_transaction_type_bill_payment;
      }
   }

   @Override
   public int singleTransactionHeaderName() {
      return R.string.balance_trail_header_bill_payment;
   }

   @NotNull
   public final String biller() {
      return getPayment().merchant;
   }

   @NotNull
   public final String customerId() {
      return getPayment().buyerId;
   }

   @NotNull
   public final String totalSigned() {
      // Price and billing fee go through negativeAbsAsDouble before formatting, while the
      // commission is only widened to double, so it keeps its stored sign.
      return Money.formatSignedAmount(currency(), BalanceTrailUtilsKt.negativeAbsAsDouble(getPayment().price));
   }

   @NotNull
   public final String billingFeeSigned() {
      return Money.formatSignedAmount(currency(), BalanceTrailUtilsKt.negativeAbsAsDouble(getPayment().billingFee));
   }

   @NotNull
   public final String commissionSigned() {
      return Money.formatSignedAmount(currency(), (double) getPayment().agentCommission);
   }

   @Override
   public String singleTransactionSubject(@NotNull Resources resources) {
      return getPayment().localizedProductName;
   }

   @Override
   public String statusTitle(@NotNull Resources resources) {
      return resources.getString(R.string.balance_trail_header_bill_payment_status);
   }

   @Nullable
   @Override
   public String statusText(@NotNull Resources resources) {
      // The resource id is chosen per payment by PaymentStatusResources, so this text follows the
      // payment's state rather than a fixed string.
      return resources.getString(PaymentStatusResources.getOrderStatusNoColonTextResId(getPayment()));
   }

    @NotNull
    @Override
    public String subject(@NotNull Resources resources) {
        return getPayment().localizedProductName;
    }
}

/*
 * Presents a voucher redemption. Amount and currency come from the CodeRedeem detail, not from the
 * audit balances. The single-transaction subject embeds a shortened voucher code, while the list
 * subject is a fixed string that leaves the code out.
 */
package com.dorsarex.tappmarket.balanceTrail.models;

import android.content.res.Resources;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.dorsarex.tappmarket.R;

public final class CodeRedeemTransaction extends BaseTransaction {

   @NotNull
   private final CodeRedeem codeRedeem;

   public CodeRedeemTransaction(@NotNull AuditTrail transaction, @NotNull CodeRedeem codeRedeem) {
      super(transaction);
      this.codeRedeem = codeRedeem;
   }

   @NotNull
   public final CodeRedeem getCodeRedeem() {
      return this.codeRedeem;
   }

   @Override
   public int name() {
      return R.string.balance_trail_transaction_type_code_redeem;
   }

   @Override
   public long amount() {
      return codeRedeem.getAmount();
   }

   @Override
   public int singleTransactionHeaderName() {
      return R.string.balance_trail_header_code_redeem;
   }

   @Override
   public String singleTransactionSubject(@NotNull Resources resources) {
      String voucherCodeTruncated = voucherCodeTruncated();
      // A null shortened code is replaced by an empty string, so the format argument is never
      // null. This covers both a missing code and a code of three characters or fewer.
      return resources.getString(R.string.balance_trail_header_subject_code_redeem, (voucherCodeTruncated != null) ? voucherCodeTruncated : "");
   }

   @Override
   public String subject(@NotNull Resources resources) {
      return resources.getString(R.string.balance_trail_subject_code_redeem);
   }

   @Override
   public String currency() {
      return codeRedeem.getCurrency();
   }

   @Nullable
   public final String voucherCodeTruncated() {
      // Only codes longer than three characters are shortened to three characters
      return (codeRedeem.getVoucherCode() != null && codeRedeem.getVoucherCode().length() > 3) ? Intrinsics.stringPlus("\u2026", StringsKt.takeLast(codeRedeem.getVoucherCode(), 3)) : null;
   }

}

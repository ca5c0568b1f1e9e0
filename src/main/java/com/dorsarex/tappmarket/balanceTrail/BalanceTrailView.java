/*
 * Callbacks the presenter drives, with one loading, result and error trio for each of its three
 * loads: audit trails, filtered summary and a summary for a given span. The span callbacks repeat
 * start and end, so several spans can be in flight and still be told apart.
 */
package com.dorsarex.tappmarket.balanceTrail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorsarex.tappmarket.balanceTrail.models.AuditTrail;
import com.dorsarex.tappmarket.balanceTrail.models.BalanceSummary;

import java.util.List;

public interface BalanceTrailView {
   public void showAuditTrailLoading();

   public void onAuditTrailsLoaded(@NonNull TransactionFilter typeFilter,@Nullable BalancePeriod dateRange,@NonNull List<AuditTrail> transactions);

   public void onAuditTrailError(@NonNull
   Throwable error);

   public void showFilteredSummaryLoading();

   public void onFilteredSummaryLoaded(@NonNull
   TransactionFilter typeFilter,@Nullable
   BalancePeriod dateRange,@NonNull
   BalanceSummary summary);

   public void onFilteredSummaryError(@NonNull
   Throwable error);

   public void onSummaryLoading(long start, long end);

   public void onSummaryLoaded(long start, long end, @NonNull BalanceSummary summary);

   public void onSummaryError(long start, long end, @NonNull Throwable error);
}

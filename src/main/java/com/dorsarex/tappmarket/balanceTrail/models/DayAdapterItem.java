/*
 * Holds one day header row of the balance trail. The time range and title are fixed; the currency,
 * summary, loading flag and error are mutable and are updated by callers as the day's summary is
 * fetched. A null summary means the day is not ready, and every total then reads as 0 instead of
 * failing. loading and error are separate fields, so an item can be loading and failed at the same
 * time. Nothing here clears one flag when another is set.
 */
package com.dorsarex.tappmarket.balanceTrail.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DayAdapterItem implements AdaptableTransactionItem {

   @Nullable
   private BalanceSummary summary;

   @NotNull
   private String currency;

   @NotNull
   private final String title;

   private final long fromTime;

   private final long toTime;

   private boolean loading;

   @Nullable
   private Throwable error;

   public DayAdapterItem(long fromTime,
                        long toTime,
                        @NotNull String title,
                        @NotNull String currency,
                        @Nullable BalanceSummary summary,
                        boolean loading,
                        @Nullable Throwable error) {
      this.fromTime = fromTime;
      this.toTime = toTime;
      this.title = title;
      this.currency = currency;
      this.summary = summary;
      this.loading = loading;
      this.error = error;
   }

   /** A day that is neither loading nor failed. */
   public DayAdapterItem(long fromTime, long toTime, @NotNull String title, @NotNull String currency, @Nullable BalanceSummary summary) {
      // Mask 96 is 32 plus 64, so loading and error take their defaults, false and null. Bit 16 is
      // clear, so the passed summary is kept.
      this(fromTime, toTime, title, currency, summary, false, null, 96, null);
   }

   // Bits 16, 32 and 64 of mask select the defaults for summary, loading and error.
   public DayAdapterItem(long fromTime, long toTime, String title, String currency, BalanceSummary summary, boolean loading, Throwable error, int mask, DefaultConstructorMarker marker) {
      // Example: mask 16 alone turns the passed summary into null but keeps loading and error as
      // given.
      this(fromTime, toTime, title, currency,
              (mask & 16) != 0 ? (BalanceSummary)null : summary,
              (mask & 32) != 0 ? false : loading,
              (mask & 64) != 0 ? (Throwable)null : error);
   }

   public final long getFromTime() {
      return this.fromTime;
   }

   public final long getToTime() {
      return this.toTime;
   }

   @NotNull
   public final String getTitle() {
      return this.title;
   }

   @NotNull
   public final String getCurrency() {
      return this.currency;
   }

   public final void setCurrency(@NotNull String currency) {
      this.currency = currency;
   }

   @Nullable
   public final BalanceSummary getSummary() {
      return this.summary;
   }

   public final void setSummary(@Nullable BalanceSummary summary) {
      this.summary = summary;
   }

   public final boolean getLoading() {
      return this.loading;
   }

   public final void setLoading(boolean loading) {
      this.loading = loading;
   }

   @Nullable
   public final Throwable getError() {
      return this.error;
   }

   public final void setError(@Nullable Throwable error) {
      this.error = error;
   }

   /**
    * Readiness depends only on the summary, not on loading or error. An item that has a summary
    * and also an error still reads as ready.
    */
   public final boolean isReady() {
      return this.summary != null;
   }

   /**
    * Returns the same value as getLoading.
    */
   public final boolean isLoading() {
      return this.loading;
   }

   public final boolean isFailed() {
      return this.error != null;
   }

   public final long totalIncreases() {
      // The field is copied to a local before the null check. Each of these accessors returns 0
      // when no summary is set, so a 0 cannot distinguish a quiet day from an unloaded one.
      BalanceSummary summary = this.summary;
       return summary != null ? summary.getTotalIncrease() : 0L;
   }

   public final long count() {
      return 0L;
   }

   public final long totalDecreases() {
      BalanceSummary summary = this.summary;
       return summary != null ? summary.getTotalDecrease() : 0L;
   }

   public final long balanceBefore() {
      BalanceSummary summary = this.summary;
       return summary != null ? summary.getBalanceBefore() : 0L;
   }

   public final long balanceAfter() {
      BalanceSummary summary = this.summary;
       return summary != null ? summary.getBalanceAfter() : 0L;
   }

   @NotNull
   public final String title() {
      return this.title;
   }

   @NotNull
   public final String currency() {
      return this.currency;
   }
}

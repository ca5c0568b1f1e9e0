/*
 * Extension-style helpers that take their receiver as the first $receiver parameter. They provide
 * Calendar day-boundary setters, a month-based age test on dates, a ViewAnimator child switch,
 * sign helpers for long amounts and a color choice by amount sign. The Calendar helpers change the
 * passed calendar in place.
 */
package com.dorsarex.tappmarket.balanceTrail;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ViewAnimator;

import com.dorsarex.tappmarket.R;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class BalanceTrailUtilsKt {
   public static final void setEndOfDay(@NotNull Calendar $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      clearTime($receiver);
      // Field 11 is Calendar.HOUR_OF_DAY, 12 is MINUTE, 13 is SECOND and 14 is MILLISECOND. The
      // day therefore ends at 23:59:59.000, leaving the final 999 ms after this point.
      $receiver.set(11, 23);
      $receiver.set(12, 59);
      $receiver.set(13, 59);
      $receiver.set(14, 0);
   }

   public static final void clearTime(@NotNull Calendar $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      $receiver.set(11, 0);
      $receiver.set(12, 0);
      $receiver.set(13, 0);
      $receiver.set(14, 0);
   }

   public static final boolean isOlderThanMonths(@NotNull Date $receiver, @NotNull Date other, int months) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(other, "other");
      // A month counts as 30 days and the gap is absolute, so argument order does not matter. For
      // example, months 3 allows 7,776,000,000 ms, and a gap of exactly 90 days returns false
      // because the test is strict.
      return Math.abs($receiver.getTime() - other.getTime()) > months * 30 * 24 * 60 * 60 * 1000L;
   }

   public static final long endOfDayMillis(@NotNull Calendar $receiver, long timeInMillis) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      // Works in the calendar's own time zone and leaves the calendar set to the returned instant.
      $receiver.setTimeInMillis(timeInMillis);
      $receiver.set(11, 23);
      $receiver.set(12, 59);
      $receiver.set(13, 59);
      $receiver.set(14, 0);
      return $receiver.getTimeInMillis();
   }

   public static final long startOfDayMillis(@NotNull Calendar $receiver, long timeInMillis) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      $receiver.setTimeInMillis(timeInMillis);
      clearTime($receiver);
      return $receiver.getTimeInMillis();
   }

   public static final void showChild(@NotNull ViewAnimator $receiver, @NotNull View child) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(child, "child");
      // indexOfChild gives -1 for a view that is not a child, which ViewAnimator turns into the
      // last child.
      $receiver.setDisplayedChild($receiver.indexOfChild(child));
   }

   public static final double negativeAbsAsDouble(long $receiver) {
      return (double)negativeAbs($receiver);
   }

   public static final long negativeAbs(long $receiver) {
      // Gives a value at or below zero for any input; for example, both 250 and -250 become -250.
      return -1L * Math.abs($receiver);
   }

   public static final long abs(long $receiver) {
      return Math.abs($receiver);
   }

   @ColorInt
   public static final int getAmountColor(long $receiver, @NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Negative amounts map to the decrease color, positive amounts to the increase color and
      // zero to the neutral color.
      return ContextCompat.getColor(context, $receiver < 0L?R.color.balance_trail_decrease_red:($receiver > 0L?R.color.balance_trail_increase_green:R.color.greyish_brown));
   }
}

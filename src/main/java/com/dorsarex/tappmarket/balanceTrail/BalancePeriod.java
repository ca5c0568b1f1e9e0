/*
 * Describes a date range for the balance trail as a start date, an end date and a reference date,
 * plus a mutable selected flag. Each nested subclass fixes its range when it is constructed, by
 * reading the current time through the private Calendar helpers below. A period built just before
 * midnight therefore keeps that day's bounds. The presets pass selected as true, and every preset
 * except the sixty-day one passes mask 4 so that the reference date becomes the start date.
 * CustomPeriod takes the caller's dates and starts unselected. Instances are Serializable, so the
 * Date fields travel with them.
 */
package com.dorsarex.tappmarket.balanceTrail;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class BalancePeriod implements Serializable {


   @NotNull
   private final Date endDate;
   @NotNull
   private final Date startDate;
   @NotNull
   private final Date referenceDate;

   /**
    * The only non-final field. setSelected changes it after construction, so everyone holding the
    * same instance sees the same selection state.
    */
   private boolean selected;


   /**
    * Every other constructor funnels into this one. It stores the dates as given and does not
    * check that the start comes before the end.
    */
   private BalancePeriod(@NotNull Date startDate,
                        @NotNull Date endDate,
                        @NotNull Date referenceDate,
                        boolean selected) {
      super();
      this.startDate = startDate;
      this.endDate = endDate;
      this.referenceDate = referenceDate;
      this.selected = selected;
   }

   // Bit 4 of mask makes the reference date default to the start date.
   BalancePeriod(Date startDate,
                 Date endDate,
                 Date referenceDate,
                 boolean selected,
                 int mask,
                 DefaultConstructorMarker marker) {
      // With bit 4 set, the referenceDate argument is ignored, which is why the presets can pass
      // null for it. With bit 4 clear, the passed value is kept even when it is null.
      this(startDate, endDate, (mask & 4) != 0 ? startDate : referenceDate, selected);
   }

   /**
    * Entry point used by LastSixtyDaysPeriod and CustomPeriod. The marker argument is never read,
    * so callers pass null.
    */
   public BalancePeriod(Date startDate,
                        Date endDate,
                        Date referenceDate,
                        boolean selected,
                        DefaultConstructorMarker marker) {
      this(startDate, endDate, referenceDate, selected);
   }

   public final Date getEndDate() {
      return endDate;
   }

   public final Date getReferenceDate() {
      return referenceDate;
   }

   public final boolean getSelected() {
      return selected;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   public final Date getStartDate() {
      return startDate;
   }


   public static final class LastSixtyDaysPeriod extends BalancePeriod {
      public LastSixtyDaysPeriod() {
         // sixtyDaysAgo is called twice, once for the start and once for the reference date. This
         // gives two separate Date objects, each built from its own Calendar read.
         super(sixtyDaysAgo(),
                 endOfToday(),
                 sixtyDaysAgo(),
                 true,
                 null);
      }
   }

   public static final class ThisWeekPeriod extends BalancePeriod {
      public ThisWeekPeriod() {
         // Mask 4 has bit 4 set, so the null reference date is replaced by startOfWeek().
         super(startOfWeek(),
                 endOfToday(),
                 null,
                 true,
                 4,
                 null);
      }
   }

   public static final class ThisMonthPeriod extends BalancePeriod {
      public ThisMonthPeriod() {
         super(startOfMonth(),
                 endOfToday(),
                 null,
                 true,
                 4,
                 null);
      }
   }

   public static final class LastMonthPeriod extends BalancePeriod {
      public LastMonthPeriod() {
         // The range covers the whole previous month: its first day after clearTime through its
         // last day after setEndOfDay.
         super(startOfLastMonth(),
                 endOfLastMonth(),
                 null,
                 true,
                 4,
                 null);
      }
   }

   public static final class CustomPeriod extends BalancePeriod {
      public CustomPeriod(@NotNull Date startDate, @NotNull Date endDate) {
         // The reference date is the caller's start date, and the period starts unselected. The
         // dates are stored exactly as passed, with no time normalisation.
         super(startDate, endDate, startDate, false, null);
      }
   }


   @NotNull
   private static Date sixtyDaysAgo() {
      Calendar calendar = Calendar.getInstance();
      BalanceTrailUtilsKt.clearTime(calendar);
      // Stepping DAY_OF_YEAR back lets Calendar roll into the previous month or year when needed.
      calendar.add(Calendar.DAY_OF_YEAR, -60);
      return calendar.getTime();
   }

   @NotNull
   private static Date endOfToday() {
      Calendar calendar = Calendar.getInstance();
      BalanceTrailUtilsKt.setEndOfDay(calendar);
      return calendar.getTime();
   }

   @NotNull
   private static Date startOfWeek() {
      Calendar calendar = Calendar.getInstance();
      BalanceTrailUtilsKt.clearTime(calendar);
      // Moves within the current week to the first day of the week as the default locale defines
      // it, so the result may be a Sunday or a Monday.
      calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
      return calendar.getTime();
   }

   @NotNull
   private static Date startOfMonth() {
      Calendar calendar = Calendar.getInstance();
      BalanceTrailUtilsKt.clearTime(calendar);
      calendar.set(Calendar.DAY_OF_MONTH, 1);
      return calendar.getTime();
   }

   @NotNull
   private static Date startOfLastMonth() {
      Calendar calendar = Calendar.getInstance();
      BalanceTrailUtilsKt.clearTime(calendar);
      // The month is stepped back before the day is set to 1, so any day clamping done by add has
      // no effect on the result.
      calendar.add(Calendar.MONTH, -1);
      calendar.set(Calendar.DAY_OF_MONTH, 1);
      return calendar.getTime();
   }

   @NotNull
   private static Date endOfLastMonth() {
      Calendar calendar = Calendar.getInstance();
      BalanceTrailUtilsKt.clearTime(calendar);
      //go to the end of last month
      calendar.add(Calendar.MONTH, -1);
      // Calendar.add clamps the day: on the 31st of a month whose previous month has 30 days, the
      // calendar lands on the 30th. getActualMaximum still yields the true last day, for example
      // 28 or 29 for February.
      int lastDayOfLastMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
      calendar.set(Calendar.DAY_OF_MONTH, lastDayOfLastMonth);
      BalanceTrailUtilsKt.setEndOfDay(calendar);
      return calendar.getTime();
   }
}

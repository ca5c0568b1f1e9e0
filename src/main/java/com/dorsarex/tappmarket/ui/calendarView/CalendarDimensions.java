/*
 * Computes layout values for a month grid through one shared instance. dayCellWidth maps a day of
 * a displayed month to one of six fixed widths, depending on whether that day is disabled, a range
 * end, inside the range or plain. The other methods give the blank cells before day 1 in a
 * Monday-first week, the month length, the month's first midnight and a today check.
 */
package com.dorsarex.tappmarket.ui.calendarView;

import com.dorsarex.tappmarket.balanceTrail.BalanceTrailUtilsKt;
import com.dorsarex.tappmarket.ui.calendarView.model.DateType;
import com.dorsarex.tappmarket.ui.calendarView.model.PickerMode;

import java.util.Calendar;
import java.util.Date;

public final class CalendarDimensions {
    public final static CalendarDimensions instance = new CalendarDimensions();

    private int edgeWidth = 300;
    private int singleWidth = 616;
    private int middleWidth = 548;
    private int rangeWidth = 872;
    private int defaultWidth = 155;
    private int disabledWidth = 443;

    private CalendarDimensions() {
    }

    public int getDisabledWidth() {
        return disabledWidth;
    }

    public final int getEdgeWidth() {
        return edgeWidth;
    }

    public final int getSingleWidth() {
        return singleWidth;
    }

    public final int getMiddleWidth() {
        return middleWidth;
    }

    public final int getRangeWidth() {
        return rangeWidth;
    }

    /**
     * All dates are cut to midnight first, so only calendar days matter. The checks run in order:
     * disabled, one-day range, start day, end day, inside the range, then the default.
     */
    public final int dayCellWidth(long monthTimeMillis, int day, PickerMode pickerMode,
                                  DateType dateType, Date minStartDate, Date startDate, Date endDate) {
        // Without a complete range every cell gets the default width, and minStartDate is never
        // read.
        if(startDate == null || endDate == null) return defaultWidth;
        Calendar monthCalendar = Calendar.getInstance();
        CalendarExtensionsKt.setTimeAndClear(monthCalendar, monthTimeMillis);
        monthCalendar.set(Calendar.DAY_OF_MONTH, day);
        Calendar today = Calendar.getInstance();
        BalanceTrailUtilsKt.clearTime(today);

        Calendar startCalendar = Calendar.getInstance();
        CalendarExtensionsKt.setTimeAndClear(startCalendar, startDate.getTime());
        Calendar endCalendar = Calendar.getInstance();
        CalendarExtensionsKt.setTimeAndClear(endCalendar, endDate.getTime());
        Calendar minStartCalendar = Calendar.getInstance();
        CalendarExtensionsKt.setTimeAndClear(minStartCalendar, minStartDate.getTime());
        // Single mode disables days after today and range mode disables days before today; today
        // itself passes in both modes.
        if(pickerMode instanceof PickerMode.SingleMode) {
            if(monthCalendar.after(today)) return disabledWidth;
        } else if(pickerMode instanceof PickerMode.RangeMode) {
            if(monthCalendar.before(today)) return disabledWidth;
        }

        if(monthCalendar.before(minStartCalendar)) {
            return disabledWidth;
        }

        // When start and end fall on the same day, that day gets the middle width rather than an
        // edge width.
        if(CalendarExtensionsKt.isSameDay(startCalendar, endCalendar)
                && CalendarExtensionsKt.isSameDay(monthCalendar, startCalendar)) {
            return middleWidth;
        }

        if(CalendarExtensionsKt.isSameDay(monthCalendar, startCalendar)) {
            // The start day uses the edge width only for a SingleDate type; the end day below uses
            // it only for RangeDate.
            return dateType instanceof DateType.SingleDate ? edgeWidth : singleWidth;
        }

        if(CalendarExtensionsKt.isSameDay(monthCalendar, endCalendar)) {
            return dateType instanceof DateType.RangeDate ? edgeWidth : singleWidth;
        }

        if(CalendarExtensionsKt.isBetween(monthCalendar, startCalendar, endCalendar)) return rangeWidth;

        return defaultWidth;
    }

    // Days before the first of the month in a week starting on Monday
    public final int leadingDays(long monthMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(monthMillis);
        BalanceTrailUtilsKt.clearTime(cal);
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so a month starting on Sunday gives
        // 1 - 2 = -1, which wraps to 6 after adding Calendar.SATURDAY (7); a Monday start gives 0.
        int leadingDays = cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek();
        if(leadingDays < 0) {
            leadingDays += Calendar.SATURDAY;
        }
        return leadingDays;
    }

    public final boolean isSameDay(long firstMillis, int day) {
        Calendar today = Calendar.getInstance();
        BalanceTrailUtilsKt.clearTime(today);
        Calendar other = Calendar.getInstance();
        CalendarExtensionsKt.setTimeAndClear(other, firstMillis);
        other.set(Calendar.DAY_OF_MONTH, day);
        // Both calendars sit at midnight, so compareTo is 0 only when that day of the month is
        // today's date.
        return (today.compareTo(other) == 0);
    }

    public final int daysInMonth(long monthMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(monthMillis);
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns midnight on the first day of the month containing monthMillis, in the default time
     * zone.
     */
    public final long startOfMonth(long monthMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(monthMillis);
        BalanceTrailUtilsKt.clearTime(cal);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        return cal.getTimeInMillis();
    }
}

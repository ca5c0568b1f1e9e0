/*
 * Static helpers that act on a given Calendar or ViewPager: comparing dates by calendar fields,
 * setting a time cut to midnight, moving to the last moment of a day, and stepping or jumping
 * between pager pages.
 */
package com.dorsarex.tappmarket.ui.calendarView;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.dorsarex.tappmarket.balanceTrail.BalanceTrailUtilsKt;

import java.util.Calendar;

public final class CalendarExtensionsKt {

    /**
     * Compares only the year, month and day fields, so any two times on the same date match.
     */
    public static final boolean isSameDay(Calendar $receiver, Calendar other) {
        return ($receiver.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && $receiver.get(Calendar.MONTH) == other.get(Calendar.MONTH)
                && $receiver.get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH));
    }

    public static final boolean isBetween(Calendar $receiver, Calendar start, Calendar end) {
        // Strict at both ends: a date equal to start or end gives false.
        return $receiver.getTime().after(start.getTime()) && $receiver.getTime().before(end.getTime());
    }

    public static final void setTimeAndClear(Calendar $receiver, long milliseconds) {
        $receiver.setTimeInMillis(milliseconds);
        BalanceTrailUtilsKt.clearTime($receiver);
    }

    public static final void setToEndOfDay(Calendar $receiver) {
        // Each field is set to its actual maximum, giving 23:59:59.999 on the same date.
        $receiver.set(Calendar.HOUR_OF_DAY, $receiver.getActualMaximum(Calendar.HOUR_OF_DAY));
        $receiver.set(Calendar.MINUTE, $receiver.getActualMaximum(Calendar.MINUTE));
        $receiver.set(Calendar.SECOND, $receiver.getActualMaximum(Calendar.SECOND));
        $receiver.set(Calendar.MILLISECOND, $receiver.getActualMaximum(Calendar.MILLISECOND));
    }

    public static final boolean isSameMonth(Calendar $receiver, Calendar other) {
        return $receiver.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && $receiver.get(Calendar.MONTH) == other.get(Calendar.MONTH);
    }

    public static final void nextPage(ViewPager $receiver) {
        // Next and previous animate the move, while the first and last page jumps below do not.
        $receiver.setCurrentItem($receiver.getCurrentItem() + 1, true);
    }

    public static final void goToLastPage(ViewPager $receiver) {
        PagerAdapter adapter = $receiver.getAdapter();
        // Needs an adapter already set; the last index is the item count minus one.
        $receiver.setCurrentItem(adapter.getCount() - 1, false);
    }

    public static final void goToFirstPage(ViewPager $receiver) {
        $receiver.setCurrentItem(0, false);
    }

    public static final void previousPage(ViewPager $receiver) {
        $receiver.setCurrentItem($receiver.getCurrentItem() - 1, true);
    }
}

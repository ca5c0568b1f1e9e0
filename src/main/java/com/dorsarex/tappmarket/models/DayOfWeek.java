/*
 * Maps each day of the week to three things: a short lowercase server code, a numeric day index,
 * and a string resource for its short label. The static lookups search values() linearly and
 * return null when nothing matches. getServerRepresentation(int) chains the numeric lookup to the
 * code.
 */
package com.dorsarex.tappmarket.models;

import com.dorsarex.tappmarket.R;

public enum DayOfWeek {
    MONDAY("mon", 2, R.string.day_of_week_monday_short),
    TUESDAY("tue", 3, R.string.day_of_week_tuesday_short),
    WEDNESDAY("wed", 4, R.string.day_of_week_wednesday_short),
    THURSDAY("thu", 5, R.string.day_of_week_thursday_short),
    FRIDAY("fri", 6, R.string.day_of_week_friday_short),
    SATURDAY("sat", 7, R.string.day_of_week_saturday_short),
    /**
     * Sunday is numbered 1 and Monday 2 through Saturday 7, so the numeric order differs from the
     * declaration order.
     */
    SUNDAY("sun", 1, R.string.day_of_week_sunday_short);

    private String serverRepresentation;
    private int calendarDayOfWeek;
    private int stringId;

    DayOfWeek(String serverRepresentation, int calendarDayOfWeek, int stringId) {
        this.serverRepresentation = serverRepresentation;
        this.calendarDayOfWeek = calendarDayOfWeek;
        this.stringId = stringId;
    }

    /**
     * Returns null for any number outside 1–7, for example 0 or 8.
     */
    public static DayOfWeek getDayOfWeek(int calendarDayOfWeek) {
        for (DayOfWeek dayOfWeek : values()) {
            if (dayOfWeek.calendarDayOfWeek == calendarDayOfWeek) return dayOfWeek;
        }
        return null;
    }

    /**
     * Matching is exact and case-sensitive, so "Mon" or null returns null.
     */
    public static DayOfWeek getDayOfWeek(String serverRepresentation) {
        for (DayOfWeek dayOfWeek : values()) {
            if (dayOfWeek.serverRepresentation.equals(serverRepresentation)) return dayOfWeek;
        }
        return null;
    }

    /**
     * Throws NullPointerException for a number outside 1–7, because the lookup returns null there.
     */
    public static String getServerRepresentation(int calendarDayOfWeek) {
        return getDayOfWeek(calendarDayOfWeek).getServerRepresentation();
    }

    public int getStringId() {
        return stringId;
    }

    public String getServerRepresentation() {
        return serverRepresentation;
    }
}

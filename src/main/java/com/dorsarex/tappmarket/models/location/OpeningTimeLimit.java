/*
 * Hour-and-minute time of day with value equality, convertible to a Date through
 * AgeAndDateUtils.timeOfDay.
 */
package com.dorsarex.tappmarket.models.location;

import com.dorsarex.tappmarket.rx.AgeAndDateUtils;

import java.io.Serializable;
import java.util.Date;

public class OpeningTimeLimit implements Serializable {
    public final int hour;
    public final int minute;

    public OpeningTimeLimit(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * This is a static method, so a null limit throws NullPointerException. The date part of the
     * result is whatever timeOfDay supplies.
     */
    public static Date toDate(OpeningTimeLimit limit) {
        return AgeAndDateUtils.timeOfDay(limit.hour, limit.minute);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OpeningTimeLimit limit = (OpeningTimeLimit) o;

        return hour == limit.hour && minute == limit.minute;

    }

    @Override
    public int hashCode() {
        // Hash consistent with equals, using the 31 multiplier; for 9:30 it yields 31*9+30 = 309.
        int result = hour;
        result = 31 * result + minute;
        return result;
    }
}

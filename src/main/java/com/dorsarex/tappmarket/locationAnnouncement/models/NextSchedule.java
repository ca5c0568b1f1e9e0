/*
 * Immutable, serializable value pairing a day string with an opening-time limit. Equality and hash
 * code use both fields and accept null, so two instances with the same day and equal timeFrom
 * compare equal.
 */
package com.dorsarex.tappmarket.locationAnnouncement.models;

import com.dorsarex.tappmarket.models.location.OpeningTimeLimit;

import java.io.Serializable;

public class NextSchedule implements Serializable {

    public final String day;
    public final OpeningTimeLimit timeFrom;

    public NextSchedule(String day,
                        OpeningTimeLimit timeFrom) {
        this.day = day;
        this.timeFrom = timeFrom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NextSchedule that = (NextSchedule) o;

        if (day != null ? !day.equals(that.day) : that.day != null) return false;
        // The double negation yields true when both timeFrom values are null or equal, and false
        // otherwise.
        return !(timeFrom != null ? !timeFrom.equals(that.timeFrom) : that.timeFrom != null);

    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so both fields null gives 31 * 0 + 0 = 0.
        int result = day != null ? day.hashCode() : 0;
        result = 31 * result + (timeFrom != null ? timeFrom.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NextSchedule{" +
                "day='" + day + '\'' +
                ", timeFrom=" + timeFrom +
                '}';
    }
}

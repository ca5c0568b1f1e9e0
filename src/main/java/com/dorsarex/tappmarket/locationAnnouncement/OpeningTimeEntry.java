/*
 * Holds a weekday with its opening and closing limits, and orders entries by day alone.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import com.dorsarex.tappmarket.models.DayOfWeek;
import com.dorsarex.tappmarket.models.location.OpeningTimeLimit;

public class OpeningTimeEntry implements Comparable {
    public final DayOfWeek day;
    public final OpeningTimeLimit from;
    public final OpeningTimeLimit to;

    public OpeningTimeEntry(DayOfWeek day, OpeningTimeLimit from, OpeningTimeLimit to) {
        this.day = day;
        this.from = from;
        this.to = to;
    }

    @Override
    public int compareTo(Object o) {
        // Entries on the same day compare as 0, so a stable sort keeps their insertion order and
        // from/to play no part; a non-entry argument throws ClassCastException.
        return compareDay((OpeningTimeEntry) o);
    }

    public int compareDay(final OpeningTimeEntry entry) {
        // A null day on either side, or a null entry, throws NullPointerException.
        return day.compareTo(entry.day);
    }
}

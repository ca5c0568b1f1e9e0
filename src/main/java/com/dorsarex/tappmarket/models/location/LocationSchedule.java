package com.dorsarex.tappmarket.models.location;

import java.io.Serializable;
import java.util.Date;

/**
 * Equality and hash use only type, so two schedules of the same type but different remaining time
 * are equal here.
 */
public abstract class LocationSchedule implements Serializable {
    public final String type;
    public final long remainingTime;

    LocationSchedule(String type, long remainingTime) {
        this.type = type;
        this.remainingTime = remainingTime;
    }

    /**
     * @return true if the user's location should be tracked at this moment
     */
    public abstract boolean shouldTrackLocationNow();

    /**
     * @return the time until which this schedule stays open, or null if there is none
     */
    public abstract Date getTodayUntilCloseTime();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationSchedule that = (LocationSchedule) o;

        // Throws NullPointerException when type is null.
        return type.equals(that.type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}

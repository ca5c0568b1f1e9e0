/*
 * Pairs a position and a schedule with a stationary or moving type string; the two factories set
 * that type.
 */
package com.dorsarex.tappmarket.models.location;

import java.io.Serializable;

public class UserLocation implements Serializable {

    public static final String TYPE_STATIONARY = "stationary";
    public static final String TYPE_MOVING = "moving";

    /**
     * The fields are public and mutable, so changing position or schedule after an instance has
     * been put in a hash set changes its hash code.
     */
    public Position position;
    public LocationSchedule schedule;
    public String positionType;

    public UserLocation(Position position, LocationSchedule schedule, String positionType) {
        this.position = position;
        this.schedule = schedule;
        this.positionType = positionType;
    }

    public static UserLocation createStationary(Position position, LocationSchedule schedule) {
        return new UserLocation(position, schedule, TYPE_STATIONARY);
    }

    public static UserLocation createMoving(Position position, LocationSchedule schedule) {
        return new UserLocation(position, schedule, TYPE_MOVING);
    }

    /**
     * positionType is not compared, so a stationary and a moving location with the same position
     * and schedule are equal. hashCode leaves it out too, which keeps the two methods consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserLocation that = (UserLocation) o;

        if (position != null ? !position.equals(that.position) : that.position != null)
            return false;
        return schedule != null ? schedule.equals(that.schedule) : that.schedule == null;

    }

    @Override
    public int hashCode() {
        int result = position != null ? position.hashCode() : 0;
        result = 31 * result + (schedule != null ? schedule.hashCode() : 0);
        return result;
    }
}

/*
 * Schedule carrying an hour and a minute while reusing ValidUntilSchedule's type string with zero
 * remaining time. It never requests tracking and reports no close time. Because equals compares
 * classes, it is never equal to a ValidUntilSchedule.
 */
package com.dorsarex.tappmarket.models.location;

import java.util.Date;

public class RequestValidUntilSchedule extends LocationSchedule {
    private int hours;
    private int minutes;

    public RequestValidUntilSchedule(int hours, int minutes) {
        super(ValidUntilSchedule.TYPE, 0);
        this.hours = hours;
        this.minutes = minutes;
    }

    @Override
    public boolean shouldTrackLocationNow() {
        return false;
    }

    @Override
    public Date getTodayUntilCloseTime() {
        return null;
    }
}

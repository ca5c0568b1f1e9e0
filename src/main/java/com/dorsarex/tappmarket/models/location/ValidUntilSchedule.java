/*
 * Schedule that ends at one fixed instant. Tracking applies until that instant; the close time is
 * the instant while it is still ahead, and null afterwards.
 */
package com.dorsarex.tappmarket.models.location;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class ValidUntilSchedule extends LocationSchedule implements Serializable {
    public static final String TYPE = "valid-until";
    public final Date time;

    public ValidUntilSchedule(Date time, long remainingTime) {
        super(TYPE, remainingTime);
        this.time = time;
    }

    @Override
    public boolean shouldTrackLocationNow() {
        // A null time throws NullPointerException. At exactly the instant itself, the result is
        // already false.
        return Calendar.getInstance().getTimeInMillis() < this.time.getTime();
    }

    @Override
    public Date getTodayUntilCloseTime() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        final Calendar now = Calendar.getInstance();
        if (now.getTimeInMillis() < calendar.getTimeInMillis()) {
            return calendar.getTime();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ValidUntilSchedule that = (ValidUntilSchedule) o;

        return time.equals(that.time);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the type hash with 31 times the time hash. Equal objects still hash equally,
        // because both parts come from fields that equals compares.
        result = result + 31 * time.hashCode();
        return result;
    }
}

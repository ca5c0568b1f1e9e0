/*
 * Schedules and cancels the alarm that stops tracking. Both methods build the same broadcast
 * PendingIntent to StopTrackingAlarmReceiver with request code 0. As a result, a new schedule
 * replaces the previous alarm and cancel removes it.
 */
package com.dorsarex.tappmarket.locationAnnouncement.tracking;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorsarex.tappmarket.models.location.ValidUntilSchedule;

import java.util.Calendar;
import java.util.Date;

public class TrackingAlarms {
    public static void cancelAlarm(Context context) {
        PendingIntent pendingIntent = getStopTrackingIntent(context);
        getAlarmManager(context).cancel(pendingIntent);
    }

    public static void scheduleAlarm(Context context, ValidUntilSchedule schedule) {
        PendingIntent pendingIntent = getStopTrackingIntent(context);

        Calendar calendar = Calendar.getInstance();
        // Only the millisecond field of the current time, 0 to 999, is read.
        long millis = calendar.get(Calendar.MILLISECOND);

        Date stopTime = schedule.getTodayUntilCloseTime();
        if (stopTime != null) {
            // The trigger is the close time minus that field: a close at 18:00:00.000 with the
            // current field at 250 fires at 17:59:59.750, waking the device if needed. Without a
            // close time today, no alarm is set.
            getAlarmManager(context).set(AlarmManager.RTC_WAKEUP, stopTime.getTime() - millis, pendingIntent);
        }
    }

    private static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent getStopTrackingIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), StopTrackingAlarmReceiver.class);
        // FLAG_UPDATE_CURRENT keeps one matching PendingIntent, which is what lets set and cancel
        // refer to the same alarm.
        return PendingIntent.getBroadcast(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

/*
 * Target of the alarm set by TrackingAlarms: each broadcast stops the tracking service, whose
 * onDestroy then disconnects location updates.
 */
package com.dorsarex.tappmarket.locationAnnouncement.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StopTrackingAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.stopService(new Intent(context, LocationTrackingService.class));
    }
}

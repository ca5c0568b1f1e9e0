/*
 * A click listener that calls the activity's openOpeningHours with the clicked view on each click;
 * the activity is the one passed to create.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.view.View;

final class ViewClickListener implements android.view.View.OnClickListener {

    private final MyLocationActivity activity;

    private ViewClickListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyLocationActivity activity) {
        return new ViewClickListener(activity);
    }

    @Override
    public void onClick(android.view.View v) {
        activity.openOpeningHours(v);
    }
}

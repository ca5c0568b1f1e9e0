/*
 * A click listener that forwards each click on its view, and that view, to the activity's
 * stopSharing; it keeps a reference to the activity passed to create.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.view.View;

final class DayClickListener implements android.view.View.OnClickListener {

    private final MyLocationActivity activity;

    private DayClickListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyLocationActivity activity) {
        return new DayClickListener(activity);
    }

    @Override
    public void onClick(android.view.View v) {
        activity.stopSharing(v);
    }
}

/*
 * A click listener that forwards each click and its view to the activity's startSharing; each call
 * to create builds a new instance bound to the given activity.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.view.View;

final class EditClickListener implements android.view.View.OnClickListener {

    private final MyLocationActivity activity;

    private EditClickListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyLocationActivity activity) {
        return new EditClickListener(activity);
    }

    @Override
    public void onClick(android.view.View v) {
        activity.startSharing(v);
    }
}

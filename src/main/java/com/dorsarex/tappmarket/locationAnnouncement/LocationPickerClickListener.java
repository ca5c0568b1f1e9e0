/*
 * A click listener that forwards each click and the clicked view to the activity's
 * openLocationPicker; each create call returns a new instance bound to the given activity.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.view.View;

final class LocationPickerClickListener implements android.view.View.OnClickListener {

    private final MyLocationActivity activity;

    private LocationPickerClickListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyLocationActivity activity) {
        return new LocationPickerClickListener(activity);
    }

    @Override
    public void onClick(android.view.View v) {
        activity.openLocationPicker(v);
    }
}

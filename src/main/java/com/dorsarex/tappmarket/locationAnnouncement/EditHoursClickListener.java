/*
 * A click listener that sends each click and the clicked view to the activity's editOpeningHours,
 * holding a reference to the activity given to create.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.view.View;

final class EditHoursClickListener implements android.view.View.OnClickListener {

    private final MyLocationActivity activity;

    private EditHoursClickListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyLocationActivity activity) {
        return new EditHoursClickListener(activity);
    }

    @Override
    public void onClick(android.view.View v) {
        activity.editOpeningHours(v);
    }
}

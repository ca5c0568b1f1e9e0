/*
 * A click listener whose clicks each call the activity's retryLocation with the clicked view; the
 * activity is fixed when create builds the instance.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.view.View;

final class ShareClickListener implements android.view.View.OnClickListener {

    private final MyLocationActivity activity;

    private ShareClickListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyLocationActivity activity) {
        return new ShareClickListener(activity);
    }

    @Override
    public void onClick(android.view.View v) {
        activity.retryLocation(v);
    }
}

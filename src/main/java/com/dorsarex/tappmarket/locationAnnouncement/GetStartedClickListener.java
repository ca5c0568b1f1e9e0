/*
 * Turns a view click into a call to GetStartedActivity.onGetStartedClicked with the clicked view.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.view.View;

final class GetStartedClickListener implements View.OnClickListener {
    private final GetStartedActivity activity;

    private GetStartedClickListener(GetStartedActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to obtain the listener.
     */
    public static View.OnClickListener create(GetStartedActivity activity) {
        return new GetStartedClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onGetStartedClicked(view);
    }
}

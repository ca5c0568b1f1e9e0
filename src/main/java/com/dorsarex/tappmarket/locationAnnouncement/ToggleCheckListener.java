/*
 * A checked-change listener that, on each change, forwards the toggled button and its new checked
 * state to the activity's onTrackingChanged.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.widget.CompoundButton;

final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final MyLocationActivity activity;

    private ToggleCheckListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(MyLocationActivity activity) {
        return new ToggleCheckListener(activity);
    }

    /**
     * Android also calls this when the checked state is changed from code, so changes made in code
     * reach onTrackingChanged as well.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onTrackingChanged(buttonView, isChecked);
    }
}

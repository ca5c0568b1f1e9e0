/*
 * Turns a view click into a call to SetOpeningHoursActivity.onClearClicked, passing the clicked
 * view along.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.view.View;

final class ClearOpeningTimesClickListener implements View.OnClickListener {
    private final SetOpeningHoursActivity activity;

    private ClearOpeningTimesClickListener(SetOpeningHoursActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and callers see
     * only the OnClickListener interface.
     */
    public static View.OnClickListener create(SetOpeningHoursActivity activity) {
        return new ClearOpeningTimesClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onClearClicked(view);
    }
}

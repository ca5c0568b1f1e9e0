/*
 * Turns a view click into a call to SetOpeningHoursActivity.onAddClicked, passing the clicked view
 * along unchanged.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.view.View;

final class AddOpeningTimesClickListener implements View.OnClickListener {
    private final SetOpeningHoursActivity activity;

    private AddOpeningTimesClickListener(SetOpeningHoursActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and callers see
     * only the OnClickListener interface.
     */
    public static View.OnClickListener create(SetOpeningHoursActivity activity) {
        return new AddOpeningTimesClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onAddClicked(view);
    }
}

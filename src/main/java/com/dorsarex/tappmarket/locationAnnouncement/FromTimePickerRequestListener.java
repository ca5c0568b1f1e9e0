/*
 * Adapts a SetOpeningHoursActivity to TimeEditText's picker callback; it holds a reference to that
 * activity, and instances come only from create because the constructor is private.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import com.dorsarex.tappmarket.ui.datePicker.TimeEditText;

/**
 * When a time picker is requested, this shows the activity's from-time picker.
 */
final class FromTimePickerRequestListener implements TimeEditText.TimePickerRequestListener {
    private final SetOpeningHoursActivity activity;

    private FromTimePickerRequestListener(SetOpeningHoursActivity activity) {
        this.activity = activity;
    }

    public static TimeEditText.TimePickerRequestListener create(SetOpeningHoursActivity activity) {
        return new FromTimePickerRequestListener(activity);
    }

    @Override
    public void onTimePickerRequested() {
        this.activity.showFromTimePicker();
    }
}

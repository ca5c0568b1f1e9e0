/*
 * Turns a TimeEditText's time-picker request into a call to
 * SetOpeningHoursActivity.showToTimePicker.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import com.dorsarex.tappmarket.ui.datePicker.TimeEditText;

final class ToTimePickerRequestListener implements TimeEditText.TimePickerRequestListener {
    private final SetOpeningHoursActivity activity;

    private ToTimePickerRequestListener(SetOpeningHoursActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to obtain the listener.
     */
    public static TimeEditText.TimePickerRequestListener create(SetOpeningHoursActivity activity) {
        return new ToTimePickerRequestListener(activity);
    }

    @Override
    public void onTimePickerRequested() {
        // Opens the picker for the end time only, whichever field the listener is attached to.
        this.activity.showToTimePicker();
    }
}

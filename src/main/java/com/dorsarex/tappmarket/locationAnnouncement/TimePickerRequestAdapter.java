/*
 * Adapts the TimeEditText time-picker request callback to the activity: each request calls
 * openTimePicker on the activity given to create, passing no arguments through.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import com.dorsarex.tappmarket.ui.datePicker.TimeEditText;

final class TimePickerRequestAdapter implements com.dorsarex.tappmarket.ui.datePicker.TimeEditText.TimePickerRequestListener {

    private final MyLocationActivity activity;

    private TimePickerRequestAdapter(MyLocationActivity activity) {
        this.activity = activity;
    }

    public static TimeEditText.TimePickerRequestListener create(MyLocationActivity activity) {
        return new TimePickerRequestAdapter(activity);
    }

    @Override
    public void onTimePickerRequested() {
        activity.openTimePicker();
    }
}

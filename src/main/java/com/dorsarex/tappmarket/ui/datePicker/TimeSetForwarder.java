/*
 * Listener handed to the TimePickerDialog; it passes the hour and minute of each confirmed pick to
 * TimePickerFragment.dispatchTimeSet, which adds the stored tag before notifying.
 */
package com.dorsarex.tappmarket.ui.datePicker;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class TimeSetForwarder implements TimePickerDialog.OnTimeSetListener {

    private final TimePickerFragment fragment;

    private TimeSetForwarder(TimePickerFragment fragment) {
        this.fragment = fragment;
    }

    public static TimePickerDialog.OnTimeSetListener create(TimePickerFragment fragment) {
        return new TimeSetForwarder(fragment);
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        fragment.dispatchTimeSet(view, hour, minute);
    }
}

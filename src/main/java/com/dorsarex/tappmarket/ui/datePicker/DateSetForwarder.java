/*
 * Listener handed to the DatePickerDialog; it passes the year, month and day of each confirmed
 * pick to DatePickerFragment.dispatchDateSet, which adds the fragment's stored tag.
 */
package com.dorsarex.tappmarket.ui.datePicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetForwarder implements DatePickerDialog.OnDateSetListener {

    private final DatePickerFragment fragment;

    private DateSetForwarder(DatePickerFragment fragment) {
        this.fragment = fragment;
    }

    public static DatePickerDialog.OnDateSetListener create(DatePickerFragment fragment) {
        return new DateSetForwarder(fragment);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        fragment.dispatchDateSet(view, year, month, day);
    }
}

/*
 * Date-picker callback that hands the chosen year, zero-based month and day unchanged to
 * DynamicDate.onDateSet; the two-argument DynamicDate constructor installs it.
 */
package com.dorsarex.tappmarket.dynamicFields.widgets;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetForwarder implements DatePickerDialog.OnDateSetListener {
    private final DynamicDate date;

    private DateSetForwarder(DynamicDate date) {
        this.date = date;
    }

    public static DatePickerDialog.OnDateSetListener create(DynamicDate date) {
        return new DateSetForwarder(date);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        date.onDateSet(datePicker, year, monthOfYear, dayOfMonth);
    }
}

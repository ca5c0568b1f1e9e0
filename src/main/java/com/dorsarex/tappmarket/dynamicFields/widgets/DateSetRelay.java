/*
 * Date-picker callback installed by the three-argument DynamicDate constructor; like the other two
 * relays, it passes the picked date unchanged to DynamicDate.onDateSet.
 */
package com.dorsarex.tappmarket.dynamicFields.widgets;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetRelay implements DatePickerDialog.OnDateSetListener {
    private final DynamicDate date;

    private DateSetRelay(DynamicDate date) {
        this.date = date;
    }

    public static DatePickerDialog.OnDateSetListener create(DynamicDate date) {
        return new DateSetRelay(date);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        date.onDateSet(datePicker, year, monthOfYear, dayOfMonth);
    }
}

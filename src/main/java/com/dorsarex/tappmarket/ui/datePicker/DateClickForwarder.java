/*
 * Click listener that DateEditText installs on itself; it routes each tap to onDateClick, which
 * asks the registered listener to show a date picker.
 */
package com.dorsarex.tappmarket.ui.datePicker;

import android.view.View;

final class DateClickForwarder implements View.OnClickListener {

    private final DateEditText dateEditText;

    private DateClickForwarder(DateEditText dateEditText) {
        this.dateEditText = dateEditText;
    }

    public static View.OnClickListener create(DateEditText dateEditText) {
        return new DateClickForwarder(dateEditText);
    }

    @Override
    public void onClick(View view) {
        dateEditText.onDateClick(view);
    }
}

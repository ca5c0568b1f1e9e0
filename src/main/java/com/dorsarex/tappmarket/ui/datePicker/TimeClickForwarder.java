/*
 * Click listener that TimeEditText installs on itself; it routes each tap to onTimeClick, which
 * asks the registered listener for a time picker.
 */
package com.dorsarex.tappmarket.ui.datePicker;

import android.view.View;

final class TimeClickForwarder implements View.OnClickListener {

    private final TimeEditText timeEditText;

    private TimeClickForwarder(TimeEditText timeEditText) {
        this.timeEditText = timeEditText;
    }

    public static View.OnClickListener create(TimeEditText timeEditText) {
        return new TimeClickForwarder(timeEditText);
    }

    @Override
    public void onClick(View view) {
        timeEditText.onTimeClick(view);
    }
}

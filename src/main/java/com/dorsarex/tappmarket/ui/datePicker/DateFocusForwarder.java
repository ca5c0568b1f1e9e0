/*
 * Focus listener that DateEditText installs on itself; it passes every focus change to
 * onDateFocusChanged, which opens the picker only when focus is gained.
 */
package com.dorsarex.tappmarket.ui.datePicker;

import android.view.View;

final class DateFocusForwarder implements View.OnFocusChangeListener {

    private final DateEditText dateEditText;

    private DateFocusForwarder(DateEditText dateEditText) {
        this.dateEditText = dateEditText;
    }

    public static View.OnFocusChangeListener create(DateEditText dateEditText) {
        return new DateFocusForwarder(dateEditText);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        dateEditText.onDateFocusChanged(view, hasFocus);
    }
}

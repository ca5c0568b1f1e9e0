/*
 * Focus listener that passes each focus change on a DynamicDate's editor to onFocusChanged, which
 * hides the keyboard and opens the picker when focus is gained.
 */
package com.dorsarex.tappmarket.dynamicFields.widgets;

import android.view.View;

final class FocusChangeForwarder implements View.OnFocusChangeListener {
    private final DynamicDate date;

    private FocusChangeForwarder(DynamicDate date) {
        this.date = date;
    }

    public static View.OnFocusChangeListener create(DynamicDate date) {
        return new FocusChangeForwarder(date);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        date.onFocusChanged(view, hasFocus);
    }
}

/*
 * Click listener that passes every tap on a DynamicDate's editor to onFieldClick, which opens the
 * date picker.
 */
package com.dorsarex.tappmarket.dynamicFields.widgets;

import android.view.View;

final class ClickForwarder implements View.OnClickListener {
    private final DynamicDate date;

    private ClickForwarder(DynamicDate date) {
        this.date = date;
    }

    public static View.OnClickListener create(DynamicDate date) {
        return new ClickForwarder(date);
    }

    @Override
    public void onClick(View view) {
        date.onFieldClick(view);
    }
}

/*
 * Forwards item clicks from an AdapterView to the DropDownSpinner it was created for, passing
 * parent, view, position and id through unchanged so the spinner decides what the click means.
 */
package com.dorsarex.tappmarket.views;

import android.widget.AdapterView;

final class DropDownSpinnerItemClickListener
        implements AdapterView.OnItemClickListener {

    private final DropDownSpinner spinner;

    /**
     * Private, so instances come only from create.
     */
    private DropDownSpinnerItemClickListener(DropDownSpinner spinner) {
        this.spinner = spinner;
    }

    public static AdapterView.OnItemClickListener create(DropDownSpinner spinner) {
        return new DropDownSpinnerItemClickListener(spinner);
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent,
                            android.view.View view,
                            int position,
                            long id) {
        spinner.onPopupItemClick(parent, view, position, id);
    }

}

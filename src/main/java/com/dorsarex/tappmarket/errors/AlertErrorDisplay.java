/*
 * Shows an error message in a dialog from Dialogs.createErrorDialog, titled with the deposit error
 * string, with a single OK button that has no listener attached.
 */
package com.dorsarex.tappmarket.errors;

import android.content.Context;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.StringCallback;
import com.dorsarex.tappmarket.util.Dialogs;

/**
 * {@link StringCallback} implementation that just shows an alert with the error message
 */
public class AlertErrorDisplay implements StringCallback {
    private final Context context;

    public AlertErrorDisplay(Context context) {
        this.context = context;
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // The context must still be able to show a dialog when this is called.
        Dialogs.createErrorDialog(context)
                .setTitle(R.string.fragment_deposit_error_title)
                .setMessage(errorMessage)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

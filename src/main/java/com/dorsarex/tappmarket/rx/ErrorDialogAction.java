/*
 * Action1 that shows an alert dialog with a fixed title and the received message, built through
 * Dialogs.createBuilder with the stored context.
 */
package com.dorsarex.tappmarket.rx;

import android.content.Context;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.Dialogs;

import rx.functions.Action1;

public class ErrorDialogAction implements Action1 {

    private Context context;

    public ErrorDialogAction(Context context) {
        this.context = context;
    }

    public void showError(String message) {
        Dialogs.createBuilder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.fragment_error_dialog_default_title)
                .setMessage(message)
                .show();
    }

    @Override
    public void call(Object message) {
        // The raw Action1 accepts any object, but anything other than a String or null fails this
        // cast with ClassCastException.
        showError((String) message);
    }
}

/*
 * Dialog click listener that forwards every click to the captured activity's
 * onBalanceDialogPositive, passing the dialog and the clicked button index through unchanged; the
 * buttons it is attached to decide when that runs.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.DialogInterface;

final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    private final AceInsuranceActivity activity;

    private ActivityDialogClickListener(AceInsuranceActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener of(AceInsuranceActivity activity) {
        return new ActivityDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.onBalanceDialogPositive(dialogInterface, i);
    }
}

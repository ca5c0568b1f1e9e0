/*
 * Shared, stateless dialog click listener that forwards clicks to the static
 * AceInsuranceActivity.onDismissDialogClick, so unlike the per-activity listeners it keeps no
 * reference to an activity.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Created eagerly when the class loads; every getInstance() call returns this one object.
     */
    private static final DismissDialogListener instance = new DismissDialogListener();

    private DismissDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AceInsuranceActivity.onDismissDialogClick(dialogInterface, i);
    }
}

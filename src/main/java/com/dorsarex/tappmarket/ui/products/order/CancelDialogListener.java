/*
 * Turns a dialog button click into a call to SoldOutProductsDialog.onCloseClicked, passing the
 * dialog interface and button index through unchanged; the private constructor leaves create as
 * the only way to build one.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    private final SoldOutProductsDialog dialog;

    private CancelDialogListener(SoldOutProductsDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnClickListener create(SoldOutProductsDialog dialog) {
        return new CancelDialogListener(dialog);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.onCloseClicked(dialogInterface, i);
    }
}

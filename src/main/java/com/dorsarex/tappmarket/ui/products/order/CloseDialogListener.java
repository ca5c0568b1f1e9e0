/*
 * Turns a dialog button click into a call to SoldOutProductsDialog.onCancelClicked, passing the
 * dialog interface and button index through unchanged; the private constructor leaves create as
 * the only way to build one.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {

    private final SoldOutProductsDialog dialog;

    private CloseDialogListener(SoldOutProductsDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnClickListener create(SoldOutProductsDialog dialog) {
        return new CloseDialogListener(dialog);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.onCancelClicked(dialogInterface, i);
    }
}

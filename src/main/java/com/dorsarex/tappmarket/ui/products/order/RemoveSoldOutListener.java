/*
 * Turns a dialog button click into a call to SoldOutProductsDialog.onRemoveClicked, passing the
 * dialog interface and button index through unchanged; the private constructor leaves create as
 * the only way to build one.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.content.DialogInterface;

final class RemoveSoldOutListener implements DialogInterface.OnClickListener {

    private final SoldOutProductsDialog dialog;

    private RemoveSoldOutListener(SoldOutProductsDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnClickListener create(SoldOutProductsDialog dialog) {
        return new RemoveSoldOutListener(dialog);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.onRemoveClicked(dialogInterface, i);
    }
}

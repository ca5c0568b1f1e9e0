/*
 * Stateless singleton dialog listener that forwards every click to the static
 * ImageChooserController.dismissDialog. It follows the same pattern as the primary listener but
 * calls a different static handler.
 */
package com.dorsarex.tappmarket.views;

import android.content.DialogInterface;

final class ImageChooserSecondaryDialogListener
        implements DialogInterface.OnClickListener {

    private static final ImageChooserSecondaryDialogListener INSTANCE = new ImageChooserSecondaryDialogListener();

    private ImageChooserSecondaryDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog,
                        int which) {
        ImageChooserController.dismissDialog(dialog, which);
    }

}

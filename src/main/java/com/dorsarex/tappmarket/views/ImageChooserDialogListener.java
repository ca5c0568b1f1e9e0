/*
 * Dialog click listener that passes the dialog and Android's which value, here the parameter
 * resultCode, to the controller's onSourceSelected. The controller given to create receives every
 * click.
 */
package com.dorsarex.tappmarket.views;

import android.content.DialogInterface;

final class ImageChooserDialogListener
        implements DialogInterface.OnClickListener {

    private final ImageChooserController controller;

    private ImageChooserDialogListener(ImageChooserController controller) {
        this.controller = controller;
    }

    public static DialogInterface.OnClickListener create(ImageChooserController controller) {
        return new ImageChooserDialogListener(controller);
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int resultCode) {
        controller.onSourceSelected(dialog, resultCode);
    }

}

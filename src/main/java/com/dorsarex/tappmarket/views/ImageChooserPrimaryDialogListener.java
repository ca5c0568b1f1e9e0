/*
 * Stateless singleton dialog listener that sends every click to the static
 * ImageChooserController.closeDialog. Because it holds no fields, one shared instance can serve
 * any dialog.
 */
package com.dorsarex.tappmarket.views;

import android.content.DialogInterface;

final class ImageChooserPrimaryDialogListener
        implements DialogInterface.OnClickListener {

    private static final ImageChooserPrimaryDialogListener INSTANCE = new ImageChooserPrimaryDialogListener();

    private ImageChooserPrimaryDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog,
                        int which) {
        ImageChooserController.closeDialog(dialog, which);
    }

}

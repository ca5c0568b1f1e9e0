/*
 * Dialog click listener that keeps a request code fixed at creation. On each click it calls the
 * controller's retryPermissionRequest with that code, the dialog and the clicked which value.
 */
package com.dorsarex.tappmarket.views;

import android.content.DialogInterface;

final class ImageChooserIndexedDialogListener
        implements DialogInterface.OnClickListener {

    private final ImageChooserController controller;
    /**
     * Stored per listener, so several dialogs can each carry their own code to the same
     * controller.
     */
    private final int requestCode;

    private ImageChooserIndexedDialogListener(ImageChooserController controller,
                                              int requestCode) {
        this.controller = controller;
        this.requestCode = requestCode;
    }

    public static DialogInterface.OnClickListener create(ImageChooserController controller,
                                                         int requestCode) {
        return new ImageChooserIndexedDialogListener(controller, requestCode);
    }

    @Override
    public void onClick(android.content.DialogInterface dialog,
                        int resultCode) {
        controller.retryPermissionRequest(requestCode, dialog, resultCode);
    }

}

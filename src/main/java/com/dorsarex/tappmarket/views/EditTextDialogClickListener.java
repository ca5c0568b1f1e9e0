/*
 * Dialog click listener bound to one EditTextDialogFragment and a request code. Each click calls
 * the fragment's onPositiveClick and passes that code ahead of the dialog and button arguments.
 */
package com.dorsarex.tappmarket.views;

import android.content.DialogInterface;

final class EditTextDialogClickListener
        implements DialogInterface.OnClickListener {

    private final EditTextDialogFragment fragment;
    /**
     * Fixed at creation and passed unchanged on every click, so one listener always reports the
     * same code.
     */
    private final int requestCode;

    private EditTextDialogClickListener(EditTextDialogFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public static DialogInterface.OnClickListener create(EditTextDialogFragment fragment,
                                                         int requestCode) {
        return new EditTextDialogClickListener(fragment, requestCode);
    }

    @Override
    public void onClick(android.content.DialogInterface dialog,
                        int which) {
        fragment.onPositiveClick(requestCode, dialog, which);
    }

}

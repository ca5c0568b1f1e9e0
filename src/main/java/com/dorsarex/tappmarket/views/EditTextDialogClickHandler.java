/*
 * Shared, stateless dialog click listener that forwards every click to the static
 * EditTextDialogFragment.onNegativeClick. Because it holds no fields, one instance serves every
 * dialog.
 */
package com.dorsarex.tappmarket.views;

import android.content.DialogInterface;

final class EditTextDialogClickHandler
        implements DialogInterface.OnClickListener {

    /**
     * Created once when the class loads, and getInstance always returns this same object.
     */
    private static final EditTextDialogClickHandler INSTANCE = new EditTextDialogClickHandler();

    private EditTextDialogClickHandler() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog,
                        int which) {
        EditTextDialogFragment.onNegativeClick(dialog, which);
    }

}

/*
 * Shares one stateless dialog button listener that forwards each click to the static
 * ChangePasswordDialogFragment.onCancelClicked; it holds no fragment reference, so the single
 * INSTANCE can serve every dialog.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.content.DialogInterface;

final class ChangePasswordDismissListener implements DialogInterface.OnClickListener {
    private static final ChangePasswordDismissListener INSTANCE = new ChangePasswordDismissListener();

    private ChangePasswordDismissListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainUserProfileFragment.ChangePasswordDialogFragment.onCancelClicked(dialog, which);
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }
}

/*
 * Adapts a ChangePasswordDialogFragment to a dialog button listener, handing each click's dialog
 * and button id to onChangePasswordConfirmed; the private constructor means create is the only way
 * to get one.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.content.DialogInterface;

final class ChangePasswordClickListener implements DialogInterface.OnClickListener {
    private final MainUserProfileFragment.ChangePasswordDialogFragment fragment;

    private ChangePasswordClickListener(MainUserProfileFragment.ChangePasswordDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onChangePasswordConfirmed(dialog, which);
    }

    public static DialogInterface.OnClickListener create(MainUserProfileFragment.ChangePasswordDialogFragment fragment) {
        return new ChangePasswordClickListener(fragment);
    }
}

/*
 * Adapts a dialog cancel callback to the fragment: when the picture dialog is cancelled, onCancel
 * hands the dialog straight to the fragment's onPictureDialogCancel, keeping only that fragment
 * reference.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
  private final MainUserProfileFragment fragment;

  private DialogCancelListener(MainUserProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnCancelListener create(MainUserProfileFragment fragment) {
    return new DialogCancelListener(fragment);
  }

  @Override
  public void onCancel(final DialogInterface dialog) {
    fragment.onPictureDialogCancel(dialog);
  }
}

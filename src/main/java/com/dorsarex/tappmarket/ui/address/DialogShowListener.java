/*
 * Passes the dialog's show event to the fragment's onDialogShown. That is the first point where
 * the AlertDialog's positive button exists and can be enabled or disabled.
 */
package com.dorsarex.tappmarket.ui.address;

import android.content.DialogInterface;

final class DialogShowListener implements DialogInterface.OnShowListener {
  private final RegionDialogFragment fragment;

  private DialogShowListener(RegionDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnShowListener create(RegionDialogFragment fragment) {
    return new DialogShowListener(fragment);
  }

  @Override
  public void onShow(DialogInterface dialog) {
    fragment.onDialogShown(dialog);
  }
}

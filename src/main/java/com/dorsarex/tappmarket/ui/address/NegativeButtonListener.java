/*
 * Click listener for the dialog's Cancel button. It passes the dialog and button id to the
 * fragment's onCancel, which closes the region database and dismisses the dialog.
 */
package com.dorsarex.tappmarket.ui.address;

import android.content.DialogInterface;

final class NegativeButtonListener implements DialogInterface.OnClickListener {
  private final RegionDialogFragment fragment;

  private NegativeButtonListener(RegionDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(RegionDialogFragment fragment) {
    return new NegativeButtonListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onCancel(dialog, which);
  }
}

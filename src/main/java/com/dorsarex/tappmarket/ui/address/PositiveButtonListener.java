/*
 * Click listener for the OK button. It hands the dialog and button id to the fragment's onConfirm,
 * which closes the region database, dismisses the dialog and reports the chosen region.
 */
package com.dorsarex.tappmarket.ui.address;

import android.content.DialogInterface;

final class PositiveButtonListener implements DialogInterface.OnClickListener {
  private final RegionDialogFragment fragment;

  private PositiveButtonListener(RegionDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(RegionDialogFragment fragment) {
    return new PositiveButtonListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onConfirm(dialog, which);
  }
}

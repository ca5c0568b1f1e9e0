/*
 * Adapts the bill confirmation dialog's confirm button to the fragment: each click is forwarded,
 * with its dialog and button index, to onConfirmClicked, which notifies the listener.
 */
package com.dorsarex.tappmarket.ui.payment;

import android.content.DialogInterface;

final class BillConfirmClickListener implements DialogInterface.OnClickListener {
  private final BillPaymentConfirmationDialogFragment fragment;

  private BillConfirmClickListener(BillPaymentConfirmationDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(BillPaymentConfirmationDialogFragment fragment) {
    return new BillConfirmClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onConfirmClicked(dialog, which);
  }
}

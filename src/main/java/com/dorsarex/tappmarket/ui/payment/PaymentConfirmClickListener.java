/*
 * Forwards each click on the payment confirmation dialog's confirm button, with the dialog and
 * button index, to the fragment's onConfirmClicked, which notifies the target fragment or the host
 * listener.
 */
package com.dorsarex.tappmarket.ui.payment;

import android.content.DialogInterface;

final class PaymentConfirmClickListener implements DialogInterface.OnClickListener {
  private final PaymentConfirmationDialogFragment fragment;

  private PaymentConfirmClickListener(PaymentConfirmationDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(PaymentConfirmationDialogFragment fragment) {
    return new PaymentConfirmClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onConfirmClicked(dialog, which);
  }
}

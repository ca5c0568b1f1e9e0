/*
 * Forwards the payment dialog's show event to the fragment's onDialogShow, which starts loading
 * payment info only once the dialog's buttons exist.
 */
package com.dorsarex.tappmarket.ui.payment;

import android.content.DialogInterface;

final class PaymentShowListener implements DialogInterface.OnShowListener {
  private final PaymentConfirmationDialogFragment fragment;

  private PaymentShowListener(PaymentConfirmationDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnShowListener create(PaymentConfirmationDialogFragment fragment) {
    return new PaymentShowListener(fragment);
  }

  @Override
  public void onShow(DialogInterface dialog) {
    fragment.onDialogShow(dialog);
  }
}

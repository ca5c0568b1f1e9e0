/*
 * Forwards the bill confirmation dialog's show event to the fragment's onDialogShow, which starts
 * loading the bill info only once the dialog's buttons exist.
 */
package com.dorsarex.tappmarket.ui.payment;

import android.content.DialogInterface;

final class BillShowListener implements DialogInterface.OnShowListener {
  private final BillPaymentConfirmationDialogFragment fragment;

  private BillShowListener(BillPaymentConfirmationDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnShowListener create(BillPaymentConfirmationDialogFragment fragment) {
    return new BillShowListener(fragment);
  }

  @Override
  public void onShow(DialogInterface dialog) {
    fragment.onDialogShow(dialog);
  }
}

/*
 * Success callback for the payment info subscription: it keeps the fragment and the shown
 * AlertDialog, and on each emission casts the value to PaymentInfo and passes both to showInfo.
 */
package com.dorsarex.tappmarket.ui.payment;

import android.support.v7.app.AlertDialog;

import rx.functions.Action1;

final class PaymentInfoAction implements Action1 {
  private final PaymentConfirmationDialogFragment fragment;
  /**
   * Kept so showInfo can switch this dialog's positive button on or off.
   */
  private final AlertDialog dialog;

  private PaymentInfoAction(PaymentConfirmationDialogFragment fragment, AlertDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  public static Action1 create(PaymentConfirmationDialogFragment fragment, AlertDialog dialog) {
    return new PaymentInfoAction(fragment, dialog);
  }

  @Override
  public void call(Object info) {
    fragment.showInfo(dialog, (PaymentInfo) info);
  }
}

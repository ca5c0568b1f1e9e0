/*
 * Success callback for the bill info subscription: it keeps the fragment and the shown
 * AlertDialog, and on each emission casts the value to BillPaymentInfo and passes both to
 * showInfo.
 */
package com.dorsarex.tappmarket.ui.payment;

import android.support.v7.app.AlertDialog;

import rx.functions.Action1;

final class BillInfoAction implements Action1 {
  private final BillPaymentConfirmationDialogFragment fragment;
  /**
   * Kept so showInfo can switch this dialog's positive button on or off.
   */
  private final AlertDialog dialog;

  private BillInfoAction(BillPaymentConfirmationDialogFragment fragment, AlertDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  public static Action1 create(BillPaymentConfirmationDialogFragment fragment, AlertDialog dialog) {
    return new BillInfoAction(fragment, dialog);
  }

  @Override
  public void call(Object info) {
    fragment.showInfo(dialog, (BillPaymentInfo) info);
  }
}

/*
 * Error callback for the bill info subscription: casts the raw Action1 argument to Throwable and
 * passes it to the fragment's showError, which disables confirming and shows a message.
 */
package com.dorsarex.tappmarket.ui.payment;

import rx.functions.Action1;

final class BillErrorAction implements Action1 {
  private final BillPaymentConfirmationDialogFragment fragment;

  private BillErrorAction(BillPaymentConfirmationDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(BillPaymentConfirmationDialogFragment fragment) {
    return new BillErrorAction(fragment);
  }

  @Override
  public void call(Object throwable) {
    fragment.showError((Throwable) throwable);
  }
}

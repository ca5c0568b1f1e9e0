/*
 * Error callback for the payment info subscription: casts the raw Action1 argument to Throwable
 * and passes it to showError, which disables confirming and shows a message.
 */
package com.dorsarex.tappmarket.ui.payment;

import rx.functions.Action1;

final class PaymentErrorAction implements Action1 {
  private final PaymentConfirmationDialogFragment fragment;

  private PaymentErrorAction(PaymentConfirmationDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(PaymentConfirmationDialogFragment fragment) {
    return new PaymentErrorAction(fragment);
  }

  @Override
  public void call(Object throwable) {
    fragment.showError((Throwable) throwable);
  }
}

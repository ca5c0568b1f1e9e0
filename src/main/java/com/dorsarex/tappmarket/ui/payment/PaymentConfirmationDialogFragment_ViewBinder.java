/*
 * ButterKnife ViewBinder for the payment confirmation fragment: bind returns a
 * PaymentConfirmationUnbinder, whose constructor looks up the text views in the source and assigns
 * them.
 */
package com.dorsarex.tappmarket.ui.payment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentConfirmationDialogFragment_ViewBinder implements ViewBinder<PaymentConfirmationDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, PaymentConfirmationDialogFragment target, Object source) {
    return new PaymentConfirmationUnbinder<>(target, finder, source);
  }
}

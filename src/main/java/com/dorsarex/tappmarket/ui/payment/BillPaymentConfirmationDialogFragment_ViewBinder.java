/*
 * ButterKnife ViewBinder for the bill confirmation fragment: bind returns a
 * BillPaymentConfirmationUnbinder, whose constructor looks up the text views in the source and
 * assigns them.
 */
package com.dorsarex.tappmarket.ui.payment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillPaymentConfirmationDialogFragment_ViewBinder implements ViewBinder<BillPaymentConfirmationDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, BillPaymentConfirmationDialogFragment target, Object source) {
    return new BillPaymentConfirmationUnbinder<>(target, finder, source);
  }
}

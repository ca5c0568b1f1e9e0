/*
 * Butter Knife's binding hook for this fragment. bind wraps the target, finder and source in a
 * PaymentStatusViewBinder, which it returns as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the fragment's views through PaymentStatusViewBinder.
 */
public final class PaymentStatusFragment_ViewBinder implements ViewBinder<PaymentStatusFragment> {
  @Override
  public Unbinder bind(Finder finder, PaymentStatusFragment target, Object source) {
    return new PaymentStatusViewBinder<>(target, finder, source);
  }
}

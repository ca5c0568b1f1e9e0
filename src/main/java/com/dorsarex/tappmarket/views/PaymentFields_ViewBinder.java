/*
 * Implements ButterKnife's ViewBinder for PaymentFields: bind hands the target, finder and source
 * to a new PaymentViewBinder and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentFields_ViewBinder implements ViewBinder<PaymentFields> {
  @Override public Unbinder bind(Finder finder, PaymentFields target, Object source) {
    return new PaymentViewBinder<>(target, finder, source);
  }
}

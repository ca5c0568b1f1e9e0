/*
 * Connects OrderPaymentMethodFragment to Butter Knife by returning a PaymentMethodFragmentBinding
 * built from the target, finder and source.
 */
package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPaymentMethodFragment_ViewBinder implements ViewBinder<OrderPaymentMethodFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderPaymentMethodFragment target, Object source) {
    return new PaymentMethodFragmentBinding<>(target, finder, source);
  }
}

/*
 * Connects OrderShippingDetailsFragment to Butter Knife by returning a
 * ShippingDetailsFragmentBinding for the target, finder and source.
 */
package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderShippingDetailsFragment_ViewBinder implements ViewBinder<OrderShippingDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderShippingDetailsFragment target, Object source) {
    return new ShippingDetailsFragmentBinding<>(target, finder, source);
  }
}

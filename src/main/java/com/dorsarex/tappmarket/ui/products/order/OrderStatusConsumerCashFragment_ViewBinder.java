/*
 * Connects OrderStatusConsumerCashFragment to Butter Knife by returning an
 * OrderStatusConsumerCashFragmentViewBinding for the target, finder and source.
 */
package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderStatusConsumerCashFragment_ViewBinder implements ViewBinder<OrderStatusConsumerCashFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderStatusConsumerCashFragment target, Object source) {
    return new OrderStatusConsumerCashFragmentViewBinding<>(target, finder, source);
  }
}

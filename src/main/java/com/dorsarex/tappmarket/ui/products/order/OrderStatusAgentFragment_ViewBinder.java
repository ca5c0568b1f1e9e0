package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding of the fragment's views to OrderStatusAgentFragmentViewBinding.
 */
public final class OrderStatusAgentFragment_ViewBinder implements ViewBinder<OrderStatusAgentFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderStatusAgentFragment target, Object source) {
    return new OrderStatusAgentFragmentViewBinding<>(target, finder, source);
  }
}

/*
 * Attaches OrderStatusConsumerCoinsFragment's annotated views for the binding library: bind
 * forwards to bindFragment, which wraps the target, finder and source in a binding object.
 */
package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderStatusConsumerCoinsFragment_ViewBinder
    implements ViewBinder<OrderStatusConsumerCoinsFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderStatusConsumerCoinsFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(
      Finder finder,
      OrderStatusConsumerCoinsFragment target,
      Object source
  ) {
    return new OrderStatusConsumerCoinsFragmentViewBinding<>(target, finder, source);
  }
}

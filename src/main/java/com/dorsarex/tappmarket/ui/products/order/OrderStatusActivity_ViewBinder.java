/*
 * Connects OrderStatusActivity to Butter Knife by returning an OrderStatusActivityViewBinding for
 * the target, finder and source.
 */
package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderStatusActivity_ViewBinder implements ViewBinder<OrderStatusActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderStatusActivity target, Object source) {
    return new OrderStatusActivityViewBinding<>(target, finder, source);
  }
}

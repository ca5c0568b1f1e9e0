/*
 * Lets the binding library attach OrderSummaryItemView's annotated views; bind forwards to
 * bindItemView, which builds the binding object.
 */
package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderSummaryItemView_ViewBinder implements ViewBinder<OrderSummaryItemView> {
  @Override
  public Unbinder bind(Finder finder, OrderSummaryItemView target, Object source) {
    return bindItemView(finder, target, source);
  }

  public Unbinder bindItemView(Finder finder, OrderSummaryItemView target, Object source) {
    return new OrderSummaryItemViewBinding<>(target, finder, source);
  }
}

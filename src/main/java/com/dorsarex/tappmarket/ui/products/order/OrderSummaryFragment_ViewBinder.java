/*
 * Lets the binding library attach OrderSummaryFragment's annotated views; bind forwards to
 * bindFragment, which builds the binding object.
 */
package com.dorsarex.tappmarket.ui.products.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderSummaryFragment_ViewBinder implements ViewBinder<OrderSummaryFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderSummaryFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, OrderSummaryFragment target, Object source) {
    return new OrderSummaryFragmentBinding<>(target, finder, source);
  }
}

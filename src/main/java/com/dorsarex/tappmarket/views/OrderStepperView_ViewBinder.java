/*
 * Implements ButterKnife's ViewBinder for OrderStepperView: bind passes the target, finder and
 * source to a new OrderStepperViewBinder and returns that as the Unbinder.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderStepperView_ViewBinder implements ViewBinder<OrderStepperView> {
  @Override public Unbinder bind(Finder finder, OrderStepperView target, Object source) {
    return new OrderStepperViewBinder<>(target, finder, source);
  }
}

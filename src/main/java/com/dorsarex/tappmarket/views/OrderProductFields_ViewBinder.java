/*
 * Builds the binding for an OrderProductFields by passing target, finder and source to
 * OrderProductViewBinder, and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderProductFields_ViewBinder implements ViewBinder<OrderProductFields> {
  @Override public Unbinder bind(Finder finder, OrderProductFields target, Object source) {
    return new OrderProductViewBinder<>(target, finder, source);
  }
}

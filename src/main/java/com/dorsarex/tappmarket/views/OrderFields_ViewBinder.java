/*
 * Builds the binding for an OrderFields by handing target, finder and source to
 * OrderFieldsBinding, and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFields_ViewBinder implements ViewBinder<OrderFields> {
  @Override public Unbinder bind(Finder finder, OrderFields target, Object source) {
    return new OrderFieldsBinding<>(target, finder, source);
  }
}

/*
 * Builds the binding for an OrderMerchantFields by passing target, finder and source to
 * OrderMerchantFieldsBinding, and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderMerchantFields_ViewBinder implements ViewBinder<OrderMerchantFields> {
  @Override public Unbinder bind(Finder finder, OrderMerchantFields target, Object source) {
    return new OrderMerchantFieldsBinding<>(target, finder, source);
  }
}

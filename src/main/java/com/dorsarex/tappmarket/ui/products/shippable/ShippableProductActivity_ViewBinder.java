/*
 * Binds a ShippableProductActivity by returning a new ShippableProductActivityBinder, built from
 * the target, finder and source, as its Unbinder.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShippableProductActivity_ViewBinder implements ViewBinder<ShippableProductActivity> {
  @Override public Unbinder bind(Finder finder, ShippableProductActivity target, Object source) {
    return new ShippableProductActivityBinder<>(target, finder, source);
  }
}

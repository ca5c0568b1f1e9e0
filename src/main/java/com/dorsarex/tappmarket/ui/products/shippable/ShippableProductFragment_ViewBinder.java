/*
 * Binds a ShippableProductFragment by returning a new ShippableProductFragmentBinder, built from
 * the target, finder and source, as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShippableProductFragment_ViewBinder implements ViewBinder<ShippableProductFragment> {
  @Override public Unbinder bind(Finder finder, ShippableProductFragment target, Object source) {
    return new ShippableProductFragmentBinder<>(target, finder, source);
  }
}

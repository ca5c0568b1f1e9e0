/*
 * Binds a ShippableCategoriesAdapter.ViewHolder by building a CategoryViewUnbinder from the
 * target, finder and source and returning it as the Unbinder for those bindings.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShippableCategoriesAdapter$ViewHolder_ViewBinder implements ViewBinder<ShippableCategoriesAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ShippableCategoriesAdapter.ViewHolder target,
      Object source) {
    return new CategoryViewUnbinder<>(target, finder, source);
  }
}

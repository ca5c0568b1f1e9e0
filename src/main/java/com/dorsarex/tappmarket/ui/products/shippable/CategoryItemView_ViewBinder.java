/*
 * Binds a CategoryItemView by returning a new CategoryItemViewBinding, built from the target,
 * finder and source, as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryItemView_ViewBinder implements ViewBinder<CategoryItemView> {
  @Override public Unbinder bind(Finder finder, CategoryItemView target, Object source) {
    return new CategoryItemViewBinding<>(target, finder, source);
  }
}

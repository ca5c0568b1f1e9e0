/*
 * Butter Knife view binder for ProductCategoryActivity: bind returns a
 * ProductCategoryActivityUnbinder built from the target, finder and source.
 */
package com.dorsarex.tappmarket.ui.categories;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductCategoryActivity_ViewBinder implements ViewBinder<ProductCategoryActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductCategoryActivity target, Object source) {
    return new ProductCategoryActivityUnbinder<>(target, finder, source);
  }
}

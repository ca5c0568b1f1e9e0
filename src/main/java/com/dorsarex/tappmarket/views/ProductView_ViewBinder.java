/*
 * Implements ButterKnife's ViewBinder for ProductView: bind hands the target, finder and source to
 * a new ProductViewBinder and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductView_ViewBinder implements ViewBinder<ProductView> {
  @Override public Unbinder bind(Finder finder, ProductView target, Object source) {
    return new ProductViewBinder<>(target, finder, source);
  }
}

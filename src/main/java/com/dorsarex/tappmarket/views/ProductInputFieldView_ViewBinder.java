/*
 * Implements ButterKnife's ViewBinder for ProductInputFieldView: bind passes the target, finder
 * and source to a new ProductInputFieldViewBinder and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductInputFieldView_ViewBinder implements ViewBinder<ProductInputFieldView> {
  @Override public Unbinder bind(Finder finder, ProductInputFieldView target, Object source) {
    return new ProductInputFieldViewBinder<>(target, finder, source);
  }
}

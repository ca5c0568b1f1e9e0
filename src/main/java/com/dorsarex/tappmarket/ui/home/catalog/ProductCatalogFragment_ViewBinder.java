/*
 * Binds a ProductCatalogFragment's views by constructing a ProductCatalogFragment_Unbinder, which
 * assigns every field in its constructor and is returned for later release.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class ProductCatalogFragment_ViewBinder implements ViewBinder<ProductCatalogFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductCatalogFragment target, Object source) {
    return new ProductCatalogFragment_Unbinder<>(target, finder, source);
  }
}

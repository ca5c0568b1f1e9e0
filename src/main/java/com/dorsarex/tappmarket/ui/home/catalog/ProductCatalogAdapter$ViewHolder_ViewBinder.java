/*
 * Binds a catalog tile's ViewHolder by creating a ViewHolderUnbinder, whose constructor looks up
 * and assigns the four tile views.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class ProductCatalogAdapter$ViewHolder_ViewBinder implements ViewBinder<ProductCatalogAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductCatalogAdapter.ViewHolder target, Object source) {
    return new ViewHolderUnbinder<>(target, finder, source);
  }
}

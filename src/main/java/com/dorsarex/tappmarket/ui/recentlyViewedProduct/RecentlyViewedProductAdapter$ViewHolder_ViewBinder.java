/*
 * Hands view binding for an adapter row holder to ViewHolderUnbinder, which looks up the image and
 * text views in the given source.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecentlyViewedProductAdapter$ViewHolder_ViewBinder implements ViewBinder<RecentlyViewedProductAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, RecentlyViewedProductAdapter.ViewHolder target, Object source) {
    return new ViewHolderUnbinder<>(target, finder, source);
  }
}

/*
 * Butter Knife binder for ShoppingBasketBundleItemView: bind returns a new
 * ShoppingBasketBundleItemViewBinder built from the target view, the finder and the source.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ShoppingBasketBundleItemView_ViewBinder implements ViewBinder<ShoppingBasketBundleItemView> {
  @Override public Unbinder bind(Finder finder, ShoppingBasketBundleItemView target, Object source) {
    return new ShoppingBasketBundleItemViewBinder<>(target, finder, source);
  }
}

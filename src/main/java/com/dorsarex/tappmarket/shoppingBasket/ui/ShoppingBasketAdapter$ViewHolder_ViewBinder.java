/*
 * Butter Knife binder for ShoppingBasketAdapter.ViewHolder: bind returns a new
 * ShoppingBasketFooterBinder built from the target holder, the finder and the source.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ShoppingBasketAdapter$ViewHolder_ViewBinder implements ViewBinder<ShoppingBasketAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ShoppingBasketAdapter.ViewHolder target, Object source) {
    return new ShoppingBasketFooterBinder<>(target, finder, source);
  }
}

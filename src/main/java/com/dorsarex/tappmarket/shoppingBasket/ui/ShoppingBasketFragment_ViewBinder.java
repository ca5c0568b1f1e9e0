/*
 * Butter Knife binder for ShoppingBasketFragment: bind returns a new
 * ShoppingBasketFragmentUnbinder built from the target fragment, the finder and the source.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ShoppingBasketFragment_ViewBinder implements ViewBinder<ShoppingBasketFragment> {
  @Override public Unbinder bind(Finder finder, ShoppingBasketFragment target, Object source) {
    return new ShoppingBasketFragmentUnbinder<>(target, finder, source);
  }
}

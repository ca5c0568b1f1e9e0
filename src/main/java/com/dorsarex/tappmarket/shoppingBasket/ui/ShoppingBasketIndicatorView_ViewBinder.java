/*
 * Entry point for binding a ShoppingBasketIndicatorView: bind creates an unbinder that does the
 * view lookups at once and returns it so the fields can be cleared later.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingBasketIndicatorView_ViewBinder implements ViewBinder<ShoppingBasketIndicatorView> {
  @Override
  public Unbinder bind(Finder finder, ShoppingBasketIndicatorView target, Object source) {
    return new ShoppingBasketIndicatorViewUnbinder<>(target, finder, source);
  }
}

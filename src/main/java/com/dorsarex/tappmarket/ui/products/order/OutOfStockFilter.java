/*
 * Stateless shared predicate for filter. It passes only products the presenter's isOutOfStock
 * accepts, those with a maximum quantity below 1.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;

import rx.functions.Func1;

final class OutOfStockFilter implements Func1<ShoppingBasketProduct, Boolean> {
  private static final OutOfStockFilter INSTANCE = new OutOfStockFilter();

  private OutOfStockFilter() {
  }

  @Override public Boolean call(ShoppingBasketProduct product) {
    return OrderStatusPresenter.isOutOfStock(product);
  }

  public static Func1<ShoppingBasketProduct, Boolean> get() {
    return INSTANCE;
  }
}

/*
 * Stateless map function, shared as one instance, that converts each ShippableProduct loaded from
 * the service into a ShoppingBasketProduct through ShoppingBasketProducts.fromProduct. loadSummary
 * can then filter the result and collect it into a list.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProducts;

import rx.functions.Func1;

final class ShippableProductFunc implements Func1<ShippableProduct, ShoppingBasketProduct> {
  private static final ShippableProductFunc INSTANCE = new ShippableProductFunc();

  private ShippableProductFunc() {
  }

  @Override public ShoppingBasketProduct call(ShippableProduct product) {
    return ShoppingBasketProducts.fromProduct(product);
  }

  public static Func1<ShippableProduct, ShoppingBasketProduct> get() {
    return INSTANCE;
  }
}

/*
 * Converts each ShippableProduct into a ShoppingBasketProduct by delegating to
 * ShoppingBasketProducts.fromProduct, in the shape of an RxJava Func1 for a map step.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProducts;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance serves every chain.
 */
final class ShippableProductToBasketFunc implements Func1<ShippableProduct, ShoppingBasketProduct> {
  /**
   * Built once when the class loads; get always returns this same object, which has no fields.
   */
  private static final ShippableProductToBasketFunc INSTANCE = new ShippableProductToBasketFunc();

  private ShippableProductToBasketFunc() {
  }

  @Override public ShoppingBasketProduct call(ShippableProduct product) {
    // Turns a freshly loaded product into a basket entry that replaces the stored one.
    return ShoppingBasketProducts.fromProduct(product);
  }

  public static Func1<ShippableProduct, ShoppingBasketProduct> get() {
    return INSTANCE;
  }
}

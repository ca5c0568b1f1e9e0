/*
 * Func1 that maps a basket product to the presenter's Observable of its ShippableProduct.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;

import rx.Observable;
import rx.functions.Func1;

/**
 * Loads the current physical product for each basket product.
 */
final class BasketProductMapper implements Func1<ShoppingBasketProduct, Observable<ShippableProduct>> {
  private final OrderStatusPresenter presenter;

  private BasketProductMapper(OrderStatusPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Observable<ShippableProduct> call(ShoppingBasketProduct product) {
    // Returns an Observable rather than a value, so it fits operators such as flatMap or
    // concatMap, which subscribe to one inner stream per basket product.
    return presenter.fetchPhysicalProductInfo(product);
  }

  public static Func1<ShoppingBasketProduct, Observable<ShippableProduct>> create(OrderStatusPresenter presenter) {
    return new BasketProductMapper(presenter);
  }
}

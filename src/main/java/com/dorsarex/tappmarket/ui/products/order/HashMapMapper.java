/*
 * Func1 that turns a basket map into a ShippingFeeRequest through
 * OrderStatusPresenter.toShippingFeeRequest.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.ShippingFeeRequest;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;

import java.util.HashMap;

import rx.functions.Func1;

/**
 * Stateless: builds a fee request without an order id from each basket map.
 */
final class HashMapMapper implements Func1<HashMap<ShoppingBasketProduct, Long>, ShippingFeeRequest> {
  /**
   * Holds no state, so one instance is shared by every caller of get.
   */
  private static final HashMapMapper INSTANCE = new HashMapMapper();

  private HashMapMapper() {
  }

  @Override public ShippingFeeRequest call(HashMap<ShoppingBasketProduct, Long> map) {
    // The conversion is done by the presenter's static helper; only the map's keys and Long values
    // feed the request.
    return OrderStatusPresenter.toShippingFeeRequest(map);
  }

  public static Func1<HashMap<ShoppingBasketProduct, Long>, ShippingFeeRequest> get() {
    return INSTANCE;
  }
}

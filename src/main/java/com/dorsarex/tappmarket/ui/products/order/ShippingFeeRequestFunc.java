/*
 * Maps each snapshot of basket products and quantities to a shipping fee request tied to the order
 * id fixed at creation. loadOrderStatus builds one function per call, so every basket update is
 * priced for that order.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.ShippingFeeRequest;

import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import java.util.HashMap;

import rx.functions.Func1;

final class ShippingFeeRequestFunc implements Func1<HashMap<ShoppingBasketProduct, Long>, ShippingFeeRequest> {
  private final String orderId;

  private ShippingFeeRequestFunc(String orderId) {
    this.orderId = orderId;
  }

  @Override public ShippingFeeRequest call(HashMap<ShoppingBasketProduct, Long> map) {
    return OrderStatusPresenter.toShippingFeeRequest(orderId, map);
  }

  public static Func1<HashMap<ShoppingBasketProduct, Long>, ShippingFeeRequest> create(String orderId) {
    return new ShippingFeeRequestFunc(orderId);
  }
}

/*
 * RxJava Action1 that casts each value to Shipping and passes it to the shipping-details
 * fragment's saveShipping; each create() call binds a new consumer to one fragment.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.Shipping;

import rx.functions.Action1;

final class ShippingConsumer implements Action1 {
  private final OrderShippingDetailsFragment fragment;

  private ShippingConsumer(OrderShippingDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OrderShippingDetailsFragment fragment) {
    return new ShippingConsumer(fragment);
  }

  @Override public void call(Object value) {
    fragment.saveShipping((Shipping) value);
  }
}

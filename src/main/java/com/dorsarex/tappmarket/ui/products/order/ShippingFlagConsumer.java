/*
 * RxJava Action1 that casts each value to Boolean and passes it to the fragment's notifyNextStep;
 * a non-Boolean value throws a ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

final class ShippingFlagConsumer implements Action1 {
  private final OrderShippingDetailsFragment fragment;

  private ShippingFlagConsumer(OrderShippingDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OrderShippingDetailsFragment fragment) {
    return new ShippingFlagConsumer(fragment);
  }

  @Override public void call(Object value) {
    fragment.notifyNextStep((Boolean) value);
  }
}

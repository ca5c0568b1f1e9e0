/*
 * RxJava Func1 that casts each incoming value to HashMap and returns the result of the fragment's
 * observeOrder for it, for use as a mapping step in a stream.
 */
package com.dorsarex.tappmarket.ui.products.order;

import java.util.HashMap;

import rx.functions.Func1;

final class PaymentMethodMapper implements Func1 {
  private final OrderPaymentMethodFragment fragment;

  private PaymentMethodMapper(OrderPaymentMethodFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(OrderPaymentMethodFragment fragment) {
    return new PaymentMethodMapper(fragment);
  }

  @Override public Object call(Object value) {
    return fragment.observeOrder((HashMap) value);
  }
}

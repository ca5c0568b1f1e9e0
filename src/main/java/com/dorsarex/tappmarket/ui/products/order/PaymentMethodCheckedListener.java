/*
 * RxJava Action1 that casts each emitted value to Boolean and passes it to the fragment's
 * notifyCoinsSelected; a non-Boolean value throws a ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

final class PaymentMethodCheckedListener implements Action1 {
  private final OrderPaymentMethodFragment fragment;

  private PaymentMethodCheckedListener(OrderPaymentMethodFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OrderPaymentMethodFragment fragment) {
    return new PaymentMethodCheckedListener(fragment);
  }

  @Override public void call(Object value) {
    fragment.notifyCoinsSelected((Boolean) value);
  }
}

/*
 * RxJava Action1 that casts each received value to Throwable and passes it to the fragment's
 * onLoadError, so it can serve as a subscription's error callback.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

final class PaymentMethodErrorConsumer implements Action1 {
  private final OrderPaymentMethodFragment fragment;

  private PaymentMethodErrorConsumer(OrderPaymentMethodFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OrderPaymentMethodFragment fragment) {
    return new PaymentMethodErrorConsumer(fragment);
  }

  @Override public void call(Object value) {
    fragment.onLoadError((Throwable) value);
  }
}

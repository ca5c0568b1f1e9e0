/*
 * RxJava Action1 that casts each value to OrderEvent and forwards it to the fragment's
 * onSummaryChanged; any other type throws a ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

final class PaymentMethodSubjectConsumer implements Action1 {
  private final OrderPaymentMethodFragment fragment;

  private PaymentMethodSubjectConsumer(OrderPaymentMethodFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OrderPaymentMethodFragment fragment) {
    return new PaymentMethodSubjectConsumer(fragment);
  }

  @Override public void call(Object value) {
    fragment.onSummaryChanged((OrderEvent) value);
  }
}

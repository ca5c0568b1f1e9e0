/*
 * Click listener that calls openAgentsMap on the bound OrderPaymentMethodFragment with the clicked
 * view; each create() call returns a new listener for that fragment.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.view.View;

final class PaymentMethodClickListenerFive implements View.OnClickListener {
  private final OrderPaymentMethodFragment fragment;

  private PaymentMethodClickListenerFive(OrderPaymentMethodFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(OrderPaymentMethodFragment fragment) {
    return new PaymentMethodClickListenerFive(fragment);
  }

  @Override public void onClick(View view) {
    fragment.openAgentsMap(view);
  }
}

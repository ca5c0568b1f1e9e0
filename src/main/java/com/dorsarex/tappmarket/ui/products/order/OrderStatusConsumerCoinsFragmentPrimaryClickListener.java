/*
 * Click listener bound to one OrderStatusConsumerCoinsFragment that forwards each click, with its
 * view, to openPaymentHistory. create returns a fresh instance for the given fragment.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.view.View;

final class OrderStatusConsumerCoinsFragmentPrimaryClickListener implements View.OnClickListener {
  private final OrderStatusConsumerCoinsFragment fragment;

  private OrderStatusConsumerCoinsFragmentPrimaryClickListener(OrderStatusConsumerCoinsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.openPaymentHistory(view);
  }

  public static View.OnClickListener create(OrderStatusConsumerCoinsFragment fragment) {
    return new OrderStatusConsumerCoinsFragmentPrimaryClickListener(fragment);
  }
}

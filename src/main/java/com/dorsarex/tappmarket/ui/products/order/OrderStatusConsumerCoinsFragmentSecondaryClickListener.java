/*
 * Click listener bound to one OrderStatusConsumerCoinsFragment that forwards each click, with its
 * view, to onDoneClicked. It pairs with the primary listener, which opens the payment history.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.view.View;

final class OrderStatusConsumerCoinsFragmentSecondaryClickListener implements View.OnClickListener {
  private final OrderStatusConsumerCoinsFragment fragment;

  private OrderStatusConsumerCoinsFragmentSecondaryClickListener(OrderStatusConsumerCoinsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onDoneClicked(view);
  }

  public static View.OnClickListener create(OrderStatusConsumerCoinsFragment fragment) {
    return new OrderStatusConsumerCoinsFragmentSecondaryClickListener(fragment);
  }
}

/*
 * Click listener bound to one OrderStatusConsumerCashFragment that forwards each click, with its
 * view, to onDoneClick. It is the counterpart of the primary listener, which goes to
 * onFindAgentClick.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.view.View;

final class OrderStatusConsumerCashFragmentSecondaryClickListener implements View.OnClickListener {
  private final OrderStatusConsumerCashFragment fragment;

  private OrderStatusConsumerCashFragmentSecondaryClickListener(OrderStatusConsumerCashFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onDoneClick(view);
  }

  public static View.OnClickListener create(OrderStatusConsumerCashFragment fragment) {
    return new OrderStatusConsumerCashFragmentSecondaryClickListener(fragment);
  }
}

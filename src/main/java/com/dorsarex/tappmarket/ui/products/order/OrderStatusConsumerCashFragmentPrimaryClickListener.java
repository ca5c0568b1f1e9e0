/*
 * Click listener bound to one OrderStatusConsumerCashFragment that forwards each click, with its
 * view, to onFindAgentClick. create builds a new listener for the given fragment.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.view.View;

final class OrderStatusConsumerCashFragmentPrimaryClickListener implements View.OnClickListener {
  private final OrderStatusConsumerCashFragment fragment;

  private OrderStatusConsumerCashFragmentPrimaryClickListener(OrderStatusConsumerCashFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onFindAgentClick(view);
  }

  public static View.OnClickListener create(OrderStatusConsumerCashFragment fragment) {
    return new OrderStatusConsumerCashFragmentPrimaryClickListener(fragment);
  }
}

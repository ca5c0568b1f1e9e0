/*
 * Click listener that forwards each click, with its view, to OrderStatusAgentFragment.onDoneClick.
 * create returns a new listener bound to the given fragment.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.view.View;

final class OrderStatusAgentFragmentClickListener implements View.OnClickListener {
  private final OrderStatusAgentFragment fragment;

  private OrderStatusAgentFragmentClickListener(OrderStatusAgentFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onDoneClick(view);
  }

  public static View.OnClickListener create(OrderStatusAgentFragment fragment) {
    return new OrderStatusAgentFragmentClickListener(fragment);
  }
}

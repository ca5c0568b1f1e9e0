/*
 * Rx subscriber step that forwards each OrderStatusState, together with the held activity, to
 * OrderStatusPresenter.updateLoadingDialog.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.support.v4.app.FragmentActivity;

import com.dorsarex.tappmarket.ui.products.order.OrderStatusPresenter.OrderStatusState;

import rx.functions.Action1;

/**
 * Shows or hides the activity's loading dialog for each state.
 */
final class ActivityResultAction implements Action1<OrderStatusState> {
  private final FragmentActivity activity;

  private ActivityResultAction(FragmentActivity activity) {
    this.activity = activity;
  }

  @Override public void call(OrderStatusState state) {
    // The static helper decides from the state what to show. This class only keeps the activity
    // reference alive for as long as the subscription holds it.
    OrderStatusPresenter.updateLoadingDialog(activity, state);
  }

  public static Action1<OrderStatusState> create(FragmentActivity activity) {
    return new ActivityResultAction(activity);
  }
}

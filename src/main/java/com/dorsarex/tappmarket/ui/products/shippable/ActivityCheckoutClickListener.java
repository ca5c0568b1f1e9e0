/*
 * Wraps a ShippableProductActivity as a View.OnClickListener. Each click is forwarded, with its
 * view, to the activity's onRetryClick method.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.view.View;

final class ActivityCheckoutClickListener implements View.OnClickListener {
  private final ShippableProductActivity activity;

  private ActivityCheckoutClickListener(ShippableProductActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns the listener typed only as View.OnClickListener; the constructor is private, so this
   * is the sole way to build one.
   */
  public static View.OnClickListener create(ShippableProductActivity activity) {
    return new ActivityCheckoutClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRetryClick(view);
  }
}

/*
 * Wraps a ShippableProductActivity as a View.OnClickListener. Each click is forwarded, with its
 * view, to the activity's onHomeClick method.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.view.View;

final class ActivityBuyNowClickListener implements View.OnClickListener {
  private final ShippableProductActivity activity;

  private ActivityBuyNowClickListener(ShippableProductActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to get an instance.
   */
  public static View.OnClickListener create(ShippableProductActivity activity) {
    return new ActivityBuyNowClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onHomeClick(view);
  }
}

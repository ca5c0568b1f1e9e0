/*
 * Keeps the QR activity's title in step with its fragment back stack: every back stack change,
 * pops included, calls the activity's updateTitle. Instances come only from create.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.support.v4.app.FragmentManager;

final class ProductConsumerQRActivityBackStackListener implements FragmentManager.OnBackStackChangedListener {

  private final ProductConsumerQRActivity activity;

  private ProductConsumerQRActivityBackStackListener(ProductConsumerQRActivity activity) {
    this.activity = activity;
  }

  public static FragmentManager.OnBackStackChangedListener create(ProductConsumerQRActivity activity) {
    return new ProductConsumerQRActivityBackStackListener(activity);
  }

  @Override public void onBackStackChanged() {
    activity.updateTitle();
  }
}

/*
 * Routes a tap on the error panel's try-again button to the fragment, which reloads along the same
 * path as swipe refresh.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import android.view.View;

final class TryAgainClickListener implements View.OnClickListener {
  private final RecentlyViewedProductFragment fragment;

  private TryAgainClickListener(RecentlyViewedProductFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(RecentlyViewedProductFragment fragment) {
    return new TryAgainClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onTryAgainClick(view);
  }
}

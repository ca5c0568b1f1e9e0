/*
 * Forwards a swipe-to-refresh gesture to the fragment's refresh, which starts a new load and
 * immediately hides the spinner.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final RecentlyViewedProductFragment fragment;

  private RefreshListener(RecentlyViewedProductFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(RecentlyViewedProductFragment fragment) {
    return new RefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refresh();
  }
}

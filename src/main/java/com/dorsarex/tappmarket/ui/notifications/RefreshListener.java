/*
 * Bridges a SwipeRefreshLayout pull to NotificationListFragment.onRefresh, which starts a normal
 * load; the fragment sets one instance on both its swipe layouts.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final NotificationListFragment fragment;

  private RefreshListener(NotificationListFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(NotificationListFragment fragment) {
    return new RefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.onRefresh();
  }
}

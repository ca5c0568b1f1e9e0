/*
 * Forwards a row selection to NotificationListFragment.openNotification, passing the position
 * unchanged, so it must match an index in the fragment's notifications list.
 */
package com.dorsarex.tappmarket.ui.notifications;

import com.dorsarex.tappmarket.ui.SelectionCallback;

final class PositionClickListener implements SelectionCallback {
  private final NotificationListFragment fragment;

  private PositionClickListener(NotificationListFragment fragment) {
    this.fragment = fragment;
  }

  public static SelectionCallback create(NotificationListFragment fragment) {
    return new PositionClickListener(fragment);
  }

  @Override
  public void onIndexSelected(int position) {
    fragment.openNotification(position);
  }
}

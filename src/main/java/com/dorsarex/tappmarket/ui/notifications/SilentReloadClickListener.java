/*
 * Click handler for the retry snackbar shown after a failed silent load; it calls
 * onSilentRetryClicked, which repeats the silent load without a loading view.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.view.View;

final class SilentReloadClickListener implements View.OnClickListener {
  private final NotificationListFragment fragment;

  private SilentReloadClickListener(NotificationListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(NotificationListFragment fragment) {
    return new SilentReloadClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onSilentRetryClicked(view);
  }
}

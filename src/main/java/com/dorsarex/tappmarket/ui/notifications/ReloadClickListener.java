/*
 * Click handler for the network error snackbar's retry action; it calls onRetryClicked, which
 * reloads the list with the loading view shown.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
  private final NotificationListFragment fragment;

  private ReloadClickListener(NotificationListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(NotificationListFragment fragment) {
    return new ReloadClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onRetryClicked(view);
  }
}

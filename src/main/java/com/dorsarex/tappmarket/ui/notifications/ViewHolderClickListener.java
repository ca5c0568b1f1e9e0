/*
 * Routes a list row's click to its NotificationListAdapter.ViewHolder: each click calls the
 * holder's onItemClick with the clicked view and the SelectionCallback supplied at creation; both
 * holder and callback are fixed when the listener is created.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.view.View;

import com.dorsarex.tappmarket.ui.SelectionCallback;

final class ViewHolderClickListener implements View.OnClickListener {
  private final NotificationListAdapter.ViewHolder holder;

  private final SelectionCallback listener;

  private ViewHolderClickListener(NotificationListAdapter.ViewHolder holder, SelectionCallback listener) {
    this.holder = holder;
    this.listener = listener;
  }

  public static View.OnClickListener create(NotificationListAdapter.ViewHolder holder, SelectionCallback listener) {
    return new ViewHolderClickListener(holder, listener);
  }

  @Override
  public void onClick(View view) {
    holder.onItemClick(listener, view);
  }
}

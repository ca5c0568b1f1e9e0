/*
 * Click listener that forwards every click, together with the clicked view, to
 * ChatListFragment.onRetryClicked; create is the only way to build one, because the constructor is
 * private.
 */
package com.dorsarex.tappmarket.chat;

import android.view.View;

final class ChatListButtonClickListener implements View.OnClickListener {
  private final ChatListFragment fragment;

  private ChatListButtonClickListener(ChatListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatListFragment fragment) {
    return new ChatListButtonClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onRetryClicked(view);
  }
}

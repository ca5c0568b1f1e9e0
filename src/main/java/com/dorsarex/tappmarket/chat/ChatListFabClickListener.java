/*
 * Click listener that forwards every click, together with the clicked view, to
 * ChatListFragment.onNewNetworkClicked; instances come only from create, which binds one fragment.
 */
package com.dorsarex.tappmarket.chat;

import android.view.View;

final class ChatListFabClickListener implements View.OnClickListener {
  private final ChatListFragment fragment;

  private ChatListFabClickListener(ChatListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatListFragment fragment) {
    return new ChatListFabClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onNewNetworkClicked(view);
  }
}

package com.dorsarex.tappmarket.chat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChatListFragment_ViewBinder implements ViewBinder<ChatListFragment> {
  /**
   * Hands target, finder and source to ChatListUnbinder and returns it as the Unbinder.
   */
  @Override public Unbinder bind(Finder finder, ChatListFragment target, Object source) {
    return new ChatListUnbinder<>(target, finder, source);
  }
}

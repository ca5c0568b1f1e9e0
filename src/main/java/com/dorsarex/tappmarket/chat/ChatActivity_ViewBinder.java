/*
 * ButterKnife entry point for the chat screen. Each bind call returns a new ChatActivityUnbinder
 * over the given target, finder and source.
 */
package com.dorsarex.tappmarket.chat;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.Unbinder;

public final class ChatActivity_ViewBinder implements ViewBinder<ChatActivity> {
  @Override
  public Unbinder bind(Finder finder, ChatActivity target, Object source) {
    return new ChatActivityUnbinder<>(target, finder, source);
  }
}

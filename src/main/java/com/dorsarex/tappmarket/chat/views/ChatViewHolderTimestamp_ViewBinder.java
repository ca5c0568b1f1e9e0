/*
 * Binder for ChatViewHolderTimestamp. Each bind call returns a fresh
 * ChatViewHolderTimestampBinding from target, finder and source as the Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatViewHolderTimestamp_ViewBinder implements ViewBinder<ChatViewHolderTimestamp> {
  @Override
  public Unbinder bind(Finder finder, ChatViewHolderTimestamp target, Object source) {
    return new ChatViewHolderTimestampBinding<>(target, finder, source);
  }
}

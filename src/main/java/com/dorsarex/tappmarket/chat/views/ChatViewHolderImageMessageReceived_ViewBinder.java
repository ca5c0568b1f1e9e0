/*
 * Binds a ChatViewHolderImageMessageReceived by returning a new
 * ChatViewHolderImageMessageReceivedBinding for the target, finder and source as an Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatViewHolderImageMessageReceived_ViewBinder
    implements ViewBinder<ChatViewHolderImageMessageReceived> {
  @Override
  public Unbinder bind(Finder finder, final ChatViewHolderImageMessageReceived target,
      Object source) {
    return new ChatViewHolderImageMessageReceivedBinding<>(target, finder, source);
  }
}

/*
 * Binds a ChatViewHolderMoneyAcceptedReceived by returning a new
 * ChatViewHolderMoneyAcceptedReceivedBinding for the target, finder and source as an Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatViewHolderMoneyAcceptedReceived_ViewBinder
    implements ViewBinder<ChatViewHolderMoneyAcceptedReceived> {
  @Override
  public Unbinder bind(Finder finder, final ChatViewHolderMoneyAcceptedReceived target,
      Object source) {
    return new ChatViewHolderMoneyAcceptedReceivedBinding<>(target, finder, source);
  }
}

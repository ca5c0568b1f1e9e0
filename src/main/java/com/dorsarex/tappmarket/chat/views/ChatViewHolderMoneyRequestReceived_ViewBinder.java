/*
 * ButterKnife binder for ChatViewHolderMoneyRequestReceived. Each bind call returns a new
 * ChatViewHolderMoneyRequestReceivedBinding, built from target, finder and source, as the
 * Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatViewHolderMoneyRequestReceived_ViewBinder implements ViewBinder<ChatViewHolderMoneyRequestReceived> {
  @Override
  public Unbinder bind(Finder finder, ChatViewHolderMoneyRequestReceived target, Object source) {
    return new ChatViewHolderMoneyRequestReceivedBinding<>(target, finder, source);
  }
}

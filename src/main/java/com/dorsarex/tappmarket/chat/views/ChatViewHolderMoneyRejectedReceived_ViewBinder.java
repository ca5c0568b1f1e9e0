/*
 * Gives ButterKnife a ViewBinder for ChatViewHolderMoneyRejectedReceived. Every bind call creates
 * a fresh ChatViewHolderMoneyRejectedReceivedBinding from target, finder and source and returns it
 * as the Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatViewHolderMoneyRejectedReceived_ViewBinder implements ViewBinder<ChatViewHolderMoneyRejectedReceived> {
  @Override
  public Unbinder bind(Finder finder, ChatViewHolderMoneyRejectedReceived target, Object source) {
    return new ChatViewHolderMoneyRejectedReceivedBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife binder for ChatViewHolderMoneySendSent. Each bind call returns a new
 * ChatViewHolderMoneySendSentBinding made from target, finder and source.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatViewHolderMoneySendSent_ViewBinder implements ViewBinder<ChatViewHolderMoneySendSent> {
  @Override
  public Unbinder bind(Finder finder, ChatViewHolderMoneySendSent target, Object source) {
    return new ChatViewHolderMoneySendSentBinding<>(target, finder, source);
  }
}

/*
 * ViewBinder for ChatViewHolderTextMessageSent. Every bind call returns a new
 * ChatViewHolderTextMessageSentBinding, built from target, finder and source, as the Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatViewHolderTextMessageSent_ViewBinder implements ViewBinder<ChatViewHolderTextMessageSent> {
  @Override
  public Unbinder bind(Finder finder, ChatViewHolderTextMessageSent target, Object source) {
    return new ChatViewHolderTextMessageSentBinding<>(target, finder, source);
  }
}

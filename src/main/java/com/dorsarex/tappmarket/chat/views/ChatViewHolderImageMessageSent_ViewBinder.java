/*
 * Binds a ChatViewHolderImageMessageSent by returning a new ChatViewHolderImageMessageSentBinding
 * for the target, finder and source as an Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatViewHolderImageMessageSent_ViewBinder
    implements ViewBinder<ChatViewHolderImageMessageSent> {
  @Override
  public Unbinder bind(Finder finder, final ChatViewHolderImageMessageSent target, Object source) {
    return new ChatViewHolderImageMessageSentBinding<>(target, finder, source);
  }
}

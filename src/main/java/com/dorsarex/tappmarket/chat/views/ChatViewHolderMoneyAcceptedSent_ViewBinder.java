/*
 * Supplies ButterKnife with a binder for ChatViewHolderMoneyAcceptedSent. Each bind call wraps
 * target, finder and source in a new binding object, which it returns as the Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatViewHolderMoneyAcceptedSent_ViewBinder implements ViewBinder<ChatViewHolderMoneyAcceptedSent> {
  @Override
  public Unbinder bind(Finder finder, ChatViewHolderMoneyAcceptedSent target, Object source) {
    return new ChatViewHolderMoneyAcceptedSentBinding<>(target, finder, source);
  }
}

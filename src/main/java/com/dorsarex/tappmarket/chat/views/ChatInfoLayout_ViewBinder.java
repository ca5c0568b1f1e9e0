/*
 * Binds a ChatInfoLayout by returning a new ChatInfoLayoutBinding for the target, finder and
 * source as an Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatInfoLayout_ViewBinder implements ViewBinder<ChatInfoLayout> {
  @Override
  public Unbinder bind(Finder finder, final ChatInfoLayout target, Object source) {
    return new ChatInfoLayoutBinding<>(target, finder, source);
  }
}

/*
 * Binds a ChatInfoRow by returning a new ChatInfoRowBinding for the target, finder and source as
 * an Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatInfoRow_ViewBinder implements ViewBinder<ChatInfoRow> {
  @Override
  public Unbinder bind(Finder finder, final ChatInfoRow target, Object source) {
    return new ChatInfoRowBinding<>(target, finder, source);
  }
}

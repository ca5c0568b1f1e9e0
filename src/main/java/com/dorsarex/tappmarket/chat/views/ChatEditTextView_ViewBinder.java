/*
 * Binds a ChatEditTextView by returning a new ChatEditTextViewBinding for the target, finder and
 * source as an Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatEditTextView_ViewBinder implements ViewBinder<ChatEditTextView> {
  @Override
  public Unbinder bind(Finder finder, final ChatEditTextView target, Object source) {
    return new ChatEditTextViewBinding<>(target, finder, source);
  }
}

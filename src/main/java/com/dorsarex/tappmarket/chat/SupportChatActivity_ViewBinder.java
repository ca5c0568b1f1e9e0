/*
 * Butter Knife binder for SupportChatActivity: bind wraps the target, finder and source in a
 * SupportChatActivity_ViewBinding and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.chat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupportChatActivity_ViewBinder implements ViewBinder<SupportChatActivity> {
  @Override
  public Unbinder bind(Finder finder, SupportChatActivity target, Object source) {
    return new SupportChatActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife binder for SupportChatListFragment: bind wraps the target, finder and source in a
 * SupportChatListFragment_ViewBinding and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.chat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SupportChatListFragment_ViewBinder implements ViewBinder<SupportChatListFragment> {
  @Override
  public Unbinder bind(Finder finder, SupportChatListFragment target, Object source) {
    return new SupportChatListFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife binder for ChatListBaseFragment. It hands the target, finder and source to a new
 * ChatListBaseUnbinder and returns that unbinder for later release.
 */
package com.dorsarex.tappmarket.chat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChatListBaseFragment_ViewBinder implements ViewBinder<ChatListBaseFragment> {
  @Override public Unbinder bind(Finder finder, ChatListBaseFragment target, Object source) {
    return new ChatListBaseUnbinder<>(target, finder, source);
  }
}

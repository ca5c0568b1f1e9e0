/*
 * Extends the base chat-list binding with the noSupportMessagesButton view. The button is bound
 * after the base constructor's bindings and cleared after the base unbind.
 */
package com.dorsarex.tappmarket.chat;

import android.widget.Button;

import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class SupportChatListFragment_ViewBinding<T extends SupportChatListFragment> extends ChatListBaseUnbinder<T> {
  public SupportChatListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.noSupportMessagesButton = finder.findRequiredViewAsType(source, R.id.no_support_messages_button, "field 'noSupportMessagesButton'", Button.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target in reach for the last step, whatever super.unbind() does to
    // this.target.
    T target = this.target;

    super.unbind();

    target.noSupportMessagesButton = null;
  }
}

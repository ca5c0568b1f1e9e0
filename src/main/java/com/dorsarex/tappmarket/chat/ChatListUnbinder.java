/*
 * Adds the no-chats button to the views that ChatListBaseUnbinder binds.
 */
package com.dorsarex.tappmarket.chat;

import android.widget.Button;

import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatListUnbinder<T extends ChatListFragment> extends ChatListBaseUnbinder<T> {
  public ChatListUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.noChatsButton = finder.findRequiredViewAsType(source, R.id.no_chats_button, "field 'noChatsButton'", Button.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind clears it; a repeated unbind throws inside super before
    // the button is touched.
    T target = this.target;
    super.unbind();

    target.noChatsButton = null;
  }
}

/*
 * ButterKnife-style binding that looks up the received text view by id during construction and
 * assigns it to the holder's field. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.dorsarex.tappmarket.chat.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatViewHolderTextMessageReceivedBinding<T extends ChatViewHolderTextMessageReceived> implements Unbinder {
  protected T target;

  public ChatViewHolderTextMessageReceivedBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.messageBodyView = finder.findRequiredViewAsType(source, R.id.message_textview, "field 'messageBodyView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageBodyView = null;

    this.target = null;
  }
}

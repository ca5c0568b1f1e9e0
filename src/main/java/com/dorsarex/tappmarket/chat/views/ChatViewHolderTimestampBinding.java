/*
 * Looks up the chat_message_timestamp TextView and stores it in the holder's content field. The
 * generic bound lets subclasses of the holder reuse this binding. unbind nulls the field and
 * refuses a second call with IllegalStateException.
 */
package com.dorsarex.tappmarket.chat.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatViewHolderTimestampBinding<T extends ChatViewHolderTimestamp> implements Unbinder {
  protected T target;

  public ChatViewHolderTimestampBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.content = finder.findRequiredViewAsType(source, R.id.chat_message_timestamp, "field 'content'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;

    this.target = null;
  }
}

/*
 * Looks up the title and text TextViews of a ChatInfoRow under source and stores them in its
 * fields. unbind nulls both and throws if the binding was already cleared.
 */
package com.dorsarex.tappmarket.chat.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatInfoRowBinding<T extends ChatInfoRow> implements Unbinder {
  protected T target;

  public ChatInfoRowBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.chatInfoViewTitle = finder.findRequiredViewAsType(source, R.id.chat_info_view_title, "field 'chatInfoViewTitle'", TextView.class);
    target.chatInfoViewText = finder.findRequiredViewAsType(source, R.id.chat_info_view_text, "field 'chatInfoViewText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatInfoViewTitle = null;
    target.chatInfoViewText = null;

    this.target = null;
  }
}

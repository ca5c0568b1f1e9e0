/*
 * Binds five views of a ChatActivity to its fields through Butterknife when constructed, and sets
 * those fields back to null on unbind.
 */
package com.dorsarex.tappmarket.chat;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.views.ChatEditTextView;
import com.dorsarex.tappmarket.chat.views.ChatInfoLayout;

public class ChatActivityUnbinder<T extends ChatActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the id in source and casts it to the given class; Butterknife uses the
   * quoted field description in its error when a required view is absent.
   */
  public ChatActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.chatMemberName = finder.findRequiredViewAsType(source, R.id.chat_member_name, "field 'chatMemberName'", TextView.class);
    target.chatInfoLayout = finder.findRequiredViewAsType(source, R.id.chat_member_info_layout, "field 'chatInfoLayout'", ChatInfoLayout.class);
    target.chatMemberPicture = finder.findRequiredViewAsType(source, R.id.chat_member_picture, "field 'chatMemberPicture'", ImageView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.chatEditTextView = finder.findRequiredViewAsType(source, R.id.input_layout, "field 'chatEditTextView'", ChatEditTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call clears
    // target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatMemberName = null;
    target.chatInfoLayout = null;
    target.chatMemberPicture = null;
    target.recyclerView = null;
    target.chatEditTextView = null;

    this.target = null;
  }
}

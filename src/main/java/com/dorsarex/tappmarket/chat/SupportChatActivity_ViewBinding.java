/*
 * Binds three required views of a SupportChatActivity to its fields by resource id, and clears
 * them again on unbind. Each binding can be unbound only once.
 */
package com.dorsarex.tappmarket.chat;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.views.ChatEditTextView;
import com.dorsarex.tappmarket.chat.views.ChatInfoLayout;

public class SupportChatActivity_ViewBinding<T extends SupportChatActivity> implements Unbinder {
  protected T target;

  public SupportChatActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class. The
    // quoted field description is used in that failure's message.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.message_list, "field 'recyclerView'", RecyclerView.class);
    target.chatEditTextView = finder.findRequiredViewAsType(source, R.id.support_chat_edit_text, "field 'chatEditTextView'", ChatEditTextView.class);
    target.chatInfoLayout = finder.findRequiredViewAsType(source, R.id.chat_member_info_layout, "field 'chatInfoLayout'", ChatInfoLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because this.target is nulled at the end
    // of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.chatEditTextView = null;
    target.chatInfoLayout = null;

    this.target = null;
  }
}

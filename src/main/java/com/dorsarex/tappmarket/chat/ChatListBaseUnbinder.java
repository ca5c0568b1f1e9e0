/*
 * Binds the list, two swipe-refresh containers and the empty-state animator of a
 * ChatListBaseFragment, and releases them on unbind; ChatListUnbinder extends it to bind one extra
 * button.
 */
package com.dorsarex.tappmarket.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatListBaseUnbinder<T extends ChatListBaseFragment> implements Unbinder {
  protected T target;

  public ChatListBaseUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // These lookups are required: a missing id, or a view of another class, stops construction
    // with an error that names the field.
    target.issuesRecyclerView = finder.findRequiredViewAsType(source, R.id.issues_list, "field 'issuesRecyclerView'", RecyclerView.class);
    target.swipeRefreshList = finder.findRequiredViewAsType(source, R.id.swipe_refresh_list, "field 'swipeRefreshList'", SwipeRefreshLayout.class);
    target.swipeRefreshEmpty = finder.findRequiredViewAsType(source, R.id.swipe_refresh_empty, "field 'swipeRefreshEmpty'", SwipeRefreshLayout.class);
    target.noMessagesViewanimator = finder.findRequiredViewAsType(source, R.id.no_messages_viewanimator, "field 'noMessagesViewanimator'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a repeated unbind throw here instead of nulling the fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.issuesRecyclerView = null;
    target.swipeRefreshList = null;
    target.swipeRefreshEmpty = null;
    target.noMessagesViewanimator = null;

    this.target = null;
  }
}

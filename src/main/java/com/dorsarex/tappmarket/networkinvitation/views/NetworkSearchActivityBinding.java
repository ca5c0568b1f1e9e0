/*
 * ButterKnife binding that looks up the search field and the members list in the given source and
 * writes them into the activity's fields; unbind clears those fields again.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class NetworkSearchActivityBinding<T extends NetworkSearchActivity> implements Unbinder {
  protected T target;

  public NetworkSearchActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These lookups are required, so a layout that lacks either id makes construction fail instead
    // of leaving a field null.
    target.searchEditText = finder.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEditText'", EditText.class);
    target.membersRecyclerView = finder.findRequiredViewAsType(source, R.id.members_recyclerview, "field 'membersRecyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchEditText = null;
    target.membersRecyclerView = null;

    this.target = null;
  }
}

/*
 * Fills the two view fields of a NetworkMembersCardView by looking them up through a Butter Knife
 * Finder, and clears them again on unbind.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class NetworkMembersCardViewUnbinder<T extends NetworkMembersCardView> implements Unbinder {
  protected T target;

  public NetworkMembersCardViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has the wrong view type, so the layout
    // must contain both views.
    target.membersHolderLayout = finder.findRequiredViewAsType(source, R.id.network_members_holder,
        "field 'membersHolderLayout'", LinearLayout.class);
    target.seeAllMembersButton =
        finder.findRequiredViewAsType(source, R.id.see_all_members_button, "field 'seeAllMembersButton'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.membersHolderLayout = null;
    target.seeAllMembersButton = null;

    this.target = null;
  }
}

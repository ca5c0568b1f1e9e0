/*
 * Click listener that stores a member id and list item when created. On click, it hands both, plus
 * the clicked View, to NetworkMembersCardView.onStartChatClicked.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

import com.dorsarex.tappmarket.networkinvitation.models.MemberListItem;

final class MemberDetailsClickListener implements View.OnClickListener {
  private final NetworkMembersCardView view;
  private final long memberId;
  private final MemberListItem item;

  private MemberDetailsClickListener(NetworkMembersCardView view, long memberId,
      MemberListItem item) {
    this.view = view;
    this.memberId = memberId;
    this.item = item;
  }

  public static View.OnClickListener create(NetworkMembersCardView view, long memberId,
      MemberListItem item) {
    return new MemberDetailsClickListener(view, memberId, item);
  }

  /**
   * Uses the values captured at creation, so a reused row needs a new listener to point at its
   * current member.
   */
  @Override public void onClick(View v) {
    view.onStartChatClicked(memberId, item, v);
  }
}

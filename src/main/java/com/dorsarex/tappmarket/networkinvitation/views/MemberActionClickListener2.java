package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

import com.dorsarex.tappmarket.networkinvitation.models.MemberListItem;

/**
 * Click listener that forwards a tap to the card view's onMemberClicked with the captured member
 * id and item, plus the tapped view.
 */
final class MemberActionClickListener2 implements View.OnClickListener {
  private final NetworkMembersCardView view;
  private final long memberId;
  private final MemberListItem item;

  private MemberActionClickListener2(NetworkMembersCardView view, long memberId,
      MemberListItem item) {
    this.view = view;
    this.memberId = memberId;
    this.item = item;
  }

  /**
   * Each call returns a new listener instance, so every row keeps its own member id and item.
   */
  public static View.OnClickListener create(NetworkMembersCardView view, long memberId,
      MemberListItem item) {
    return new MemberActionClickListener2(view, memberId, item);
  }

  @Override public void onClick(View v) {
    view.onMemberClicked(memberId, item, v);
  }
}

/*
 * Ties a member row's tap to its card. Each row gets its own listener holding that row's member id
 * and item, and a tap calls onMemberClicked on the card with them and the view that was tapped.
 * The listener holds the card and the item for as long as the row keeps the listener.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

import com.dorsarex.tappmarket.networkinvitation.models.MemberListItem;

/**
 * Click listener that forwards a tap to the card view's onMemberClicked with the captured member
 * id and item, plus the tapped view.
 */
final class CardMemberClickListener implements View.OnClickListener {
  private final NetworkMembersCardView view;
  private final long memberId;
  private final MemberListItem item;

  private CardMemberClickListener(NetworkMembersCardView view, long memberId,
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
    return new CardMemberClickListener(view, memberId, item);
  }

  @Override public void onClick(View v) {
    view.onMemberClicked(memberId, item, v);
  }
}

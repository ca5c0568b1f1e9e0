/*
 * Click listener that stores a member id and list position at creation. On click, it forwards them
 * with the clicked View to NetworkMembersCardView.onSeeAllClicked.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

final class MemberPositionClickListener implements View.OnClickListener {
  private final NetworkMembersCardView view;
  private final long memberId;
  /**
   * Holds the position as given at creation; it is not updated if the list shifts later.
   */
  private final int position;

  private MemberPositionClickListener(NetworkMembersCardView view, long memberId, int position) {
    this.view = view;
    this.memberId = memberId;
    this.position = position;
  }

  public static View.OnClickListener create(NetworkMembersCardView view, long memberId,
      int position) {
    return new MemberPositionClickListener(view, memberId, position);
  }

  @Override public void onClick(View v) {
    view.onSeeAllClicked(memberId, position, v);
  }
}

/*
 * Click listener bound to one member: each click calls the activity's onSendMoneyClicked with that
 * member and the clicked view. The member is fixed at creation, so each member needs its own
 * listener.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;

import com.dorsarex.tappmarket.networkinvitation.models.Member;

final class MemberActionClickListener implements View.OnClickListener {
  private final NetworkMemberActivity activity;

  private final Member member;

  private MemberActionClickListener(NetworkMemberActivity activity, Member member) {
    this.activity = activity;
    this.member = member;
  }

  public static View.OnClickListener create(NetworkMemberActivity activity, Member member) {
    return new MemberActionClickListener(activity, member);
  }

  @Override
  public void onClick(View view) {
    activity.onSendMoneyClicked(member, view);
  }
}

/*
 * Click listener that captures a Member when created and, on click, calls
 * NetworkActivity.onUplineChatClick with that member and the clicked view; a separate instance is
 * needed for each member.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

import com.dorsarex.tappmarket.networkinvitation.models.Member;

final class OnMemberClickListener implements View.OnClickListener {

    private final NetworkActivity activity;
    private final Member member;

    private OnMemberClickListener(NetworkActivity activity, Member member) {
        this.activity = activity;
        this.member = member;
    }

    public static View.OnClickListener create(NetworkActivity activity, Member member) {
        return new OnMemberClickListener(activity, member);
    }

    @Override
    public void onClick(View view) {
        activity.onUplineChatClick(member, view);
    }
}

/*
 * Click listener that captures one activity and one Member when created and, on click, calls
 * NetworkActivity.onUplineCardClick with that member and the clicked view, so each member needs
 * its own listener.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

import com.dorsarex.tappmarket.networkinvitation.models.Member;

final class OnMemberActionClickListener implements View.OnClickListener {

    private final NetworkActivity activity;
    private final Member member;

    private OnMemberActionClickListener(NetworkActivity activity, Member member) {
        this.activity = activity;
        this.member = member;
    }

    public static View.OnClickListener create(NetworkActivity activity, Member member) {
        return new OnMemberActionClickListener(activity, member);
    }

    @Override
    public void onClick(View view) {
        activity.onUplineCardClick(member, view);
    }
}

/*
 * Forwards a click on a member row to NetworkMembersAdapter.onMemberClicked. It passes the
 * MemberListItem fixed at creation and the clicked view.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

import com.dorsarex.tappmarket.networkinvitation.models.MemberListItem;

final class MemberClickListener implements View.OnClickListener {
    private final NetworkMembersAdapter adapter;
    private final MemberListItem item;

    private MemberClickListener(NetworkMembersAdapter adapter, MemberListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.onMemberClicked(item, view);
    }

    /**
     * The constructor is private, so this is the only entry point, and each call returns a new
     * listener bound to a single item.
     */
    public static View.OnClickListener create(NetworkMembersAdapter adapter, MemberListItem item) {
        return new MemberClickListener(adapter, item);
    }
}

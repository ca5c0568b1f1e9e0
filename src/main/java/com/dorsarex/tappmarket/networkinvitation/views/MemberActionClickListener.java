/*
 * Forwards a click on a member row's chat action to NetworkMembersAdapter.onStartChatClicked. It
 * passes along the MemberListItem captured when the listener was built and the view that was
 * clicked.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

import com.dorsarex.tappmarket.networkinvitation.models.MemberListItem;

final class MemberActionClickListener implements View.OnClickListener {
    private final NetworkMembersAdapter adapter;
    private final MemberListItem item;

    private MemberActionClickListener(NetworkMembersAdapter adapter, MemberListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.onStartChatClicked(item, view);
    }

    /**
     * The constructor is private, so this is the only way to build one, and each call yields a
     * listener tied to one item.
     */
    public static View.OnClickListener create(NetworkMembersAdapter adapter, MemberListItem item) {
        return new MemberActionClickListener(adapter, item);
    }
}

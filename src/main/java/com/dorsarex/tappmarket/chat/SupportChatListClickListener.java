/*
 * A View.OnClickListener tied to one SupportChatListFragment. Every click, from whichever view, is
 * forwarded with that view to onStartNewSupportClick.
 */
package com.dorsarex.tappmarket.chat;

import android.view.View;

final class SupportChatListClickListener implements View.OnClickListener {

    private final SupportChatListFragment fragment;

    private SupportChatListClickListener(SupportChatListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SupportChatListFragment fragment) {
        return new SupportChatListClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onStartNewSupportClick(v);
    }
}

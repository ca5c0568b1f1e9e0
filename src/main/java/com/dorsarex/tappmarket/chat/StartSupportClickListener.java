/*
 * Adapts a View click to SupportChatListFragment.onStartNewSupportClick and passes the clicked
 * view through. The captured fragment stays referenced for as long as the view holds this
 * listener.
 */
package com.dorsarex.tappmarket.chat;

import android.view.View;

/**
 * Opens a new support request from the empty support list's button.
 */
final class StartSupportClickListener implements View.OnClickListener {
    private final SupportChatListFragment fragment;

    private StartSupportClickListener(SupportChatListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SupportChatListFragment fragment) {
        return new StartSupportClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onStartNewSupportClick(view);
    }
}

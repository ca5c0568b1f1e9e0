/*
 * Sends a click to NetworkMembersActivity.onTryAgainClick with the clicked view, and keeps the
 * activity reference for as long as the listener lives.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

final class NetworkMembersActivityClickListener implements View.OnClickListener {
    private final NetworkMembersActivity activity;

    private NetworkMembersActivityClickListener(NetworkMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTryAgainClick(view);
    }

    /**
     * The constructor is private, so this is the only way to build one.
     */
    public static View.OnClickListener create(NetworkMembersActivity activity) {
        return new NetworkMembersActivityClickListener(activity);
    }
}

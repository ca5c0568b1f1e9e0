/*
 * Forwards a click to NetworkMembersActivity.onSearchClick, together with the text fixed when the
 * listener was built. Listeners for the same activity can therefore differ only in that string.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

final class NetworkMembersActivityStringClickListener implements View.OnClickListener {
    private final NetworkMembersActivity activity;
    private final String text;

    private NetworkMembersActivityStringClickListener(NetworkMembersActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        activity.onSearchClick(text, view);
    }

    /**
     * text is stored exactly as given, including null. The constructor is private, so this is the
     * only entry point.
     */
    public static View.OnClickListener create(NetworkMembersActivity activity, String text) {
        return new NetworkMembersActivityStringClickListener(activity, text);
    }
}

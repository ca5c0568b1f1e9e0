/*
 * Click listener that passes the clicked view to NetworkActivity.onShareClick; create builds a new
 * listener bound to a single activity.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

final class OnInviteClickListener implements View.OnClickListener {

    private final NetworkActivity activity;

    private OnInviteClickListener(NetworkActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NetworkActivity activity) {
        return new OnInviteClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onShareClick(view);
    }
}

/*
 * Click listener that forwards every click, with the clicked view, to
 * NetworkActivity.onSearchClick; create is the only way to build one because the constructor is
 * private.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

final class NetworkActivityClickListener implements View.OnClickListener {

    private final NetworkActivity activity;

    private NetworkActivityClickListener(NetworkActivity activity){
        this.activity = activity;
    }

    public static View.OnClickListener create(NetworkActivity activity) {
        return new NetworkActivityClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSearchClick(view);
    }
}

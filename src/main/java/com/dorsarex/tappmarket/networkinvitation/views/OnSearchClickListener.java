/*
 * Click listener that hands the clicked view to NetworkActivity.onRefreshClick; the activity
 * decides what happens, and this class only forwards the call.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

final class OnSearchClickListener implements View.OnClickListener {

    private final NetworkActivity activity;

    private OnSearchClickListener(NetworkActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NetworkActivity activity) {
        return new OnSearchClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onRefreshClick(view);
    }
}

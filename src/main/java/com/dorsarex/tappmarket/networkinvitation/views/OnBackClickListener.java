/*
 * Click listener that forwards the clicked view to NetworkActivity.onEditClick, so the handling
 * stays in the activity rather than in an inner class.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.View;

final class OnBackClickListener implements View.OnClickListener {

    private final NetworkActivity activity;

    private OnBackClickListener(NetworkActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NetworkActivity activity) {
        return new OnBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onEditClick(view);
    }
}

/*
 * Forwards clicks on a view to the join-network activity's action handler, passing the clicked
 * view along. Callers build it through create.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {

    private final CreateEditJoinNetworkActivity activity;

    private ViewClickListener(CreateEditJoinNetworkActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CreateEditJoinNetworkActivity activity) {
        return new ViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onActionClick(view);
    }
}

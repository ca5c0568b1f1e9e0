/*
 * Forwards every fragment back stack change to the activity's updateActionState, so the activity
 * refreshes its action state after each push or pop. Instances are built only through create.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.support.v4.app.FragmentManager;

final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    private final CreateEditJoinNetworkActivity activity;

    private BackStackListener(CreateEditJoinNetworkActivity activity) {
        this.activity = activity;
    }

    public static FragmentManager.OnBackStackChangedListener create(CreateEditJoinNetworkActivity activity) {
        return new BackStackListener(activity);
    }

    @Override public void onBackStackChanged() {
        activity.updateActionState();
    }
}

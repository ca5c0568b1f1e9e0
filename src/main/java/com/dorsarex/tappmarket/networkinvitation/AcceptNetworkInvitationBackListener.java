/*
 * Refreshes the stepper state of the invitation-accepting activity each time the fragment back
 * stack changes, for example after a push or a pop. It holds only that activity and forwards the
 * event to it. Callers build it through create.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.support.v4.app.FragmentManager;

final class AcceptNetworkInvitationBackListener implements FragmentManager.OnBackStackChangedListener {

    private final AcceptNetworkInvitationActivity activity;

    private AcceptNetworkInvitationBackListener(AcceptNetworkInvitationActivity activity) {
        this.activity = activity;
    }

    public static FragmentManager.OnBackStackChangedListener create(AcceptNetworkInvitationActivity activity) {
        return new AcceptNetworkInvitationBackListener(activity);
    }

    @Override
    public void onBackStackChanged() {
        // Runs after any back stack change, so the stepper stays in step with whichever fragment
        // is now on top.
        activity.refreshStepperState();
    }
}

/*
 * Relays each fragment back stack change reported by a support FragmentManager to
 * BecomeAgentActivity.handleBackStackChanged. The callback carries no detail of what changed, so
 * the activity has to read the back stack itself.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import android.support.v4.app.FragmentManager;


final class BecomeAgentBackStackListener implements FragmentManager.OnBackStackChangedListener {
    private final BecomeAgentActivity activity;

    private BecomeAgentBackStackListener(BecomeAgentActivity becomeAgentActivity) {
        this.activity = becomeAgentActivity;
    }

    public static FragmentManager.OnBackStackChangedListener create(BecomeAgentActivity becomeAgentActivity) {
        return new BecomeAgentBackStackListener(becomeAgentActivity);
    }

    @Override // android.support.v4.app.FragmentManager.OnBackStackChangedListener
    public void onBackStackChanged() {
        this.activity.handleBackStackChanged();
    }
}

/*
 * Back stack listener that hands every change to OrderActivity.updateStepper.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.support.v4.app.FragmentManager;

/**
 * Syncs the order activity's stepper and flow controls each time the back stack changes.
 */
final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    private final OrderActivity activity;

    private BackStackListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        // Called after each push or pop, so the stepper follows the back stack. The listener keeps
        // a strong reference to the activity for as long as it stays registered.
        activity.updateStepper();
    }

    public static FragmentManager.OnBackStackChangedListener create(OrderActivity activity) {
        return new BackStackListener(activity);
    }
}

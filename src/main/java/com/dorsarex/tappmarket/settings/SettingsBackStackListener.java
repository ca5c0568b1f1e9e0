/*
 * Forwards every back-stack change in the settings activity to updateToolbarTitle, so after each
 * push or pop the toolbar title matches the preference screen on top.
 */
package com.dorsarex.tappmarket.settings;

import android.support.v4.app.FragmentManager;

final class SettingsBackStackListener implements FragmentManager.OnBackStackChangedListener {

    private final SettingsActivity activity;

    private SettingsBackStackListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public static FragmentManager.OnBackStackChangedListener create(SettingsActivity activity) {
        return new SettingsBackStackListener(activity);
    }

    @Override
    public void onBackStackChanged() {
        activity.updateToolbarTitle();
    }
}

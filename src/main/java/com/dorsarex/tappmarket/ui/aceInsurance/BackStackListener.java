/*
 * Forwards every back-stack change to the activity's refresh, so the activity can update itself
 * whenever fragments are pushed or popped.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.support.v4.app.FragmentManager;

final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
  private final AceInsuranceActivity activity;

  private BackStackListener(AceInsuranceActivity activity) {
    this.activity = activity;
  }

  public static FragmentManager.OnBackStackChangedListener create(AceInsuranceActivity activity) {
    return new BackStackListener(activity);
  }

  @Override
  public void onBackStackChanged() {
    activity.refresh();
  }
}

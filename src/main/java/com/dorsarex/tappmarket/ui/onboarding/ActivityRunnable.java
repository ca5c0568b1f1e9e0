/*
 * Wraps an OnboardingActivity in a Runnable whose run() calls postInitialPosition on it, so the
 * call can be handed to anything that accepts a Runnable.
 */
package com.dorsarex.tappmarket.ui.onboarding;

final class ActivityRunnable implements java.lang.Runnable {
  private final OnboardingActivity activity;

  private ActivityRunnable(OnboardingActivity activity) {
    this.activity = activity;
  }

  public static java.lang.Runnable create(OnboardingActivity activity) {
    return new ActivityRunnable(activity);
  }

  @Override
  public void run() {
    activity.postInitialPosition();
  }
}

/*
 * Wraps an OnboardingActivity in a Runnable whose run() calls setImmersiveMode on it, so that call
 * can be posted or scheduled as a task.
 */
package com.dorsarex.tappmarket.ui.onboarding;

final class ActivityFinishRunnable implements java.lang.Runnable {
  private final OnboardingActivity activity;

  private ActivityFinishRunnable(OnboardingActivity activity) {
    this.activity = activity;
  }

  public static java.lang.Runnable create(OnboardingActivity activity) {
    return new ActivityFinishRunnable(activity);
  }

  @Override
  public void run() {
    activity.setImmersiveMode();
  }
}

/*
 * Adapts an OnboardingActivity to View.OnTouchListener. Each touch event goes to onTouchPager, and
 * its boolean result is returned to tell Android whether the event was consumed.
 */
package com.dorsarex.tappmarket.ui.onboarding;

final class ActivityTouchListener implements android.view.View.OnTouchListener {
  private final OnboardingActivity activity;

  private ActivityTouchListener(OnboardingActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnTouchListener create(OnboardingActivity activity) {
    return new ActivityTouchListener(activity);
  }

  @Override
  public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
    return activity.onTouchPager(view, event);
  }
}

/*
 * Wraps an OnboardingActivity so that its resetPager call can be handed to anything that takes a
 * Runnable.
 */
package com.dorsarex.tappmarket.ui.onboarding;

final class OnboardingActivityRunnable implements Runnable {
private final OnboardingActivity activity;

private OnboardingActivityRunnable(OnboardingActivity activity) {
this.activity = activity;
}

public static Runnable create(OnboardingActivity activity) {
return new OnboardingActivityRunnable(activity);
}

@Override
public void run() {
activity.resetPager();
}
}

/*
 * Links OnboardingActivity to ButterKnife binding by returning a new OnboardingActivityBinding for
 * the given target, finder and source.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnboardingActivity_ViewBinder implements ViewBinder<OnboardingActivity> {
  @Override
  public Unbinder bind(Finder finder, OnboardingActivity target, Object source) {
    return new OnboardingActivityBinding<>(target, finder, source);
  }
}

/*
 * Hands binding of an OnboardingWelcomeFragment to a new OnboardingWelcomeFragmentBinding and
 * returns that object as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnboardingWelcomeFragment_ViewBinder implements ViewBinder<OnboardingWelcomeFragment> {
  @Override
  public Unbinder bind(final Finder finder, final OnboardingWelcomeFragment target, final Object source) {
    return new OnboardingWelcomeFragmentBinding<>(target, finder, source);
  }
}

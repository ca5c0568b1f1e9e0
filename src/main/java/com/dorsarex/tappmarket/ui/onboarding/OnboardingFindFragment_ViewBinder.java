/*
 * Hands binding of an OnboardingFindFragment to a new OnboardingFindFragmentBinding and returns
 * that object as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnboardingFindFragment_ViewBinder implements ViewBinder<OnboardingFindFragment> {
  @Override
  public Unbinder bind(final Finder finder, final OnboardingFindFragment target, final Object source) {
    return new OnboardingFindFragmentBinding<>(target, finder, source);
  }
}

/*
 * Hands binding of an OnboardingQrFragment to a new OnboardingQrFragmentBinding and returns that
 * object as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnboardingQrFragment_ViewBinder implements ViewBinder<OnboardingQrFragment> {
  @Override
  public Unbinder bind(final Finder finder, final OnboardingQrFragment target, final Object source) {
    return new OnboardingQrFragmentBinding<>(target, finder, source);
  }
}

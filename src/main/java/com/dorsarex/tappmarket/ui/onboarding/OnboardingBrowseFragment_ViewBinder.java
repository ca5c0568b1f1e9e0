/*
 * Links OnboardingBrowseFragment to ButterKnife binding by returning a new
 * OnboardingBrowseFragmentBinding for the given target, finder and source.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnboardingBrowseFragment_ViewBinder implements ViewBinder<OnboardingBrowseFragment> {
  @Override
  public Unbinder bind(Finder finder, OnboardingBrowseFragment target, Object source) {
    return new OnboardingBrowseFragmentBinding<>(target, finder, source);
  }
}

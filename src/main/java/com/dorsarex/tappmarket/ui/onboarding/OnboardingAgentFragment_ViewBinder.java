/*
 * Links OnboardingAgentFragment to ButterKnife binding by returning a new
 * OnboardingAgentFragmentBinding for the given target, finder and source.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnboardingAgentFragment_ViewBinder implements ViewBinder<OnboardingAgentFragment> {
  @Override
  public Unbinder bind(Finder finder, OnboardingAgentFragment target, Object source) {
    return new OnboardingAgentFragmentBinding<>(target, finder, source);
  }
}

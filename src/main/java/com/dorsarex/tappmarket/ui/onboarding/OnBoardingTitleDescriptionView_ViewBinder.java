/*
 * Links OnBoardingTitleDescriptionView to ButterKnife binding by returning a new
 * TitleDescriptionBinder for the given target, finder and source.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnBoardingTitleDescriptionView_ViewBinder implements ViewBinder<OnBoardingTitleDescriptionView> {
  @Override
  public Unbinder bind(Finder finder, OnBoardingTitleDescriptionView target, Object source) {
    return new TitleDescriptionBinder<>(target, finder, source);
  }
}

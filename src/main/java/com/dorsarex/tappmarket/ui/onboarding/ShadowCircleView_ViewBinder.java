/*
 * Hands binding of a ShadowCircleView to a new ShadowCircleViewBinding and returns that object as
 * the Unbinder.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShadowCircleView_ViewBinder implements ViewBinder<ShadowCircleView> {
  @Override
  public Unbinder bind(final Finder finder, final ShadowCircleView target, final Object source) {
    return new ShadowCircleViewBinding<>(target, finder, source);
  }
}

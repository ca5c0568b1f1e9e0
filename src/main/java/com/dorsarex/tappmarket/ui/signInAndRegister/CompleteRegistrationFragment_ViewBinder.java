/*
 * ButterKnife entry point for CompleteRegistrationFragment: bind creates the view binding for the
 * target from the given source and returns it, so the caller can unbind later.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompleteRegistrationFragment_ViewBinder implements ViewBinder<CompleteRegistrationFragment> {
  @Override
  public Unbinder bind(Finder finder, CompleteRegistrationFragment target, Object source) {
    return new CompleteRegistrationFragment_ViewBinding<>(target, finder, source);
  }
}

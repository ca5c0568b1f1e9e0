/*
 * ButterKnife view binder for the progress fragment; bind returns a
 * SignInProgressFragment_ViewBinding built from the target, finder and source, which the caller
 * keeps for unbinding.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignInRegistrationProgressFragment_ViewBinder
		implements ViewBinder<SignInRegistrationProgressFragment> {
  @Override
  public Unbinder bind(Finder finder, SignInRegistrationProgressFragment target, Object source) {
    return new SignInProgressFragment_ViewBinding<>(target, finder, source);
  }
}

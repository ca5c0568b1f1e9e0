/*
 * ButterKnife view binder for the sign-in choices fragment; bind returns a
 * SignInVariantsFragment_ViewBinding for the target, finder and source.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignInVariantsFragment_ViewBinder
		implements ViewBinder<SignInVariantsFragment> {
  @Override
  public Unbinder bind(Finder finder, SignInVariantsFragment target, Object source) {
    return new SignInVariantsFragment_ViewBinding<>(target, finder, source);
  }
}

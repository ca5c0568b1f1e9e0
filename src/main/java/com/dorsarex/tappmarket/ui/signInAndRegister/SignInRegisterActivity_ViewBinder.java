/*
 * ButterKnife view binder for the activity; bind passes the target, finder and source to a new
 * SignInRegisterActivity_Unbinder and returns it for later unbinding.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignInRegisterActivity_ViewBinder
		implements ViewBinder<SignInRegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, SignInRegisterActivity target, Object source) {
    return new SignInRegisterActivity_Unbinder<>(target, finder, source);
  }
}

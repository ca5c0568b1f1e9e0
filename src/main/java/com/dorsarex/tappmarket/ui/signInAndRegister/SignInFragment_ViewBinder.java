/*
 * Creates the Butter Knife unbinder for a SignInFragment from the target fragment, the view finder
 * and the source to bind from.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignInFragment_ViewBinder
    implements ViewBinder<SignInFragment> {
  @Override
  public Unbinder bind(Finder finder, SignInFragment target, Object source) {
    return new SignInFragmentBinding<>(target, finder, source);
  }

}

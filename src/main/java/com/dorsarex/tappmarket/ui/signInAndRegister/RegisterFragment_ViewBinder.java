/*
 * Creates the Butter Knife unbinder for a RegisterFragment, handing it the target fragment, the
 * view finder and the source to bind from.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterFragment_ViewBinder
    implements ViewBinder<RegisterFragment> {
  @Override
  public Unbinder bind(Finder finder, RegisterFragment target, Object source) {
    return new RegisterFragment_Unbinder<>(target, finder, source);
  }

}

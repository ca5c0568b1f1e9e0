/*
 * ButterKnife's ViewBinder entry for SignInMethodFragment. Every bind call makes a fresh
 * SignInMethodViewBinder, which is also returned as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder for SignInMethodFragment that hands the target, finder and source to
 * SignInMethodViewBinder.
 */
public final class SignInMethodFragment_ViewBinder implements ViewBinder<SignInMethodFragment> {
  @Override
  public Unbinder bind(Finder finder, SignInMethodFragment target, Object source) {
    return new SignInMethodViewBinder<>(target, finder, source);
  }
}

/*
 * Connects ButterKnife binding of a PasswordResetFragment to PasswordResetFragmentUnbinder, which
 * assigns the views and later clears them.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PasswordResetFragment_ViewBinder implements ViewBinder<PasswordResetFragment> {
  @Override public Unbinder bind(Finder finder, PasswordResetFragment target, Object source) {
    return new PasswordResetFragmentUnbinder<>(target, finder, source);
  }
}

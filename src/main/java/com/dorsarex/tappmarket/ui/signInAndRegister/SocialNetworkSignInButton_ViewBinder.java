/*
 * ButterKnife view binder for the social button; bind returns a
 * SocialNetworkSignInButton_ViewBinding for the target, finder and source.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SocialNetworkSignInButton_ViewBinder
		implements ViewBinder<SocialNetworkSignInButton> {
  @Override
  public Unbinder bind(Finder finder, SocialNetworkSignInButton target, Object source) {
    return new SocialNetworkSignInButton_ViewBinding<>(target, finder, source);
  }
}

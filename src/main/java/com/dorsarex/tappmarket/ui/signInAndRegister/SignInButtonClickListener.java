/*
 * Adapts a SignInFragment to a View.OnClickListener: each click passes the clicked view to the
 * fragment's onSignInClick, and create is the only way to build one.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.view.View;


final class SignInButtonClickListener implements View.OnClickListener {
  private final SignInFragment fragment;

  private SignInButtonClickListener(SignInFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SignInFragment fragment) {
    return new SignInButtonClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onSignInClick(view);
  }
}

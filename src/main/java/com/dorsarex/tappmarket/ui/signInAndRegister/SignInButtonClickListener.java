package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards clicks to the fragment's onSignInClick. Each create call returns a new listener that
 * holds the fragment.
 */
final class SignInButtonClickListener implements View.OnClickListener {
  private final SignInFragment fragment;

  private SignInButtonClickListener(SignInFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SignInFragment fragment) {
    return new SignInButtonClickListener(fragment);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(View view) {
    fragment.onSignInClick(view);
  }
}

/*
 * Adapts a SignInFragment to a View.OnClickListener: each click passes the clicked view to the
 * fragment's onForgotPasswordClick, and create is the only way to build one.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.view.View;


final class ForgotPasswordClickListener implements View.OnClickListener {
  private final SignInFragment fragment;

  private ForgotPasswordClickListener(SignInFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SignInFragment fragment) {
    return new ForgotPasswordClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onForgotPasswordClick(view);
  }
}

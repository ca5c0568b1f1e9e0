/*
 * Adapts a SignInFragment to a View.OnClickListener: each click passes the clicked view to the
 * fragment's onNeedAccountClick, and create is the only way to build one.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.view.View;


final class NeedAnAccountClickListener implements View.OnClickListener {
  private final SignInFragment fragment;

  private NeedAnAccountClickListener(SignInFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SignInFragment fragment) {
    return new NeedAnAccountClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onNeedAccountClick(view);
  }
}

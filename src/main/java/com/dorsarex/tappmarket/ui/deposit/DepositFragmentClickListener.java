/*
 * Adapts a DepositFragment to View.OnClickListener: each click is passed, with the clicked view,
 * to the fragment's onSignInClick.
 */
package com.dorsarex.tappmarket.ui.deposit;

import android.view.View;

final class DepositFragmentClickListener implements View.OnClickListener {
  private final DepositFragment fragment;

  private DepositFragmentClickListener(DepositFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DepositFragment fragment) {
    return new DepositFragmentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onSignInClick(view);
  }
}

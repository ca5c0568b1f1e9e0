/*
 * A click listener that passes every click, with the clicked view, to
 * CompleteRegistrationFragment.onTryAgainClicked. It holds the fragment, so the fragment stays
 * reachable while the listener is registered.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.view.View;

final class FragmentClickListener implements View.OnClickListener {
  private final CompleteRegistrationFragment fragment;

  private FragmentClickListener(CompleteRegistrationFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(CompleteRegistrationFragment fragment) {
    return new FragmentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onTryAgainClicked(view);
  }
}

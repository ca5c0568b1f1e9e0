/*
 * Routes a view click to SupportFragment.onTryAgainClicked and passes the clicked view along.
 */
package com.dorsarex.tappmarket.ui.support;

import android.view.View;

final class SupportFragmentClickListener implements View.OnClickListener {
  private final SupportFragment fragment;

  private SupportFragmentClickListener(SupportFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SupportFragment fragment) {
    return new SupportFragmentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The listener keeps the fragment reachable for as long as it stays set on a view.
    this.fragment.onTryAgainClicked(view);
  }
}

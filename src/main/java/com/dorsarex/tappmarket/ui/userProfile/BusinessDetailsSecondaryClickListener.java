/*
 * Click listener bound to one BusinessDetailsFragment that sends every click, with its View, to
 * onBusinessNameClicked.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.view.View;

final class BusinessDetailsSecondaryClickListener implements View.OnClickListener {
  /**
   * The listener holds this reference strongly, so the fragment stays reachable for as long as a
   * view holds the listener.
   */
  private final BusinessDetailsFragment fragment;

  private BusinessDetailsSecondaryClickListener(BusinessDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BusinessDetailsFragment fragment) {
    return new BusinessDetailsSecondaryClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onBusinessNameClicked(v);
  }
}

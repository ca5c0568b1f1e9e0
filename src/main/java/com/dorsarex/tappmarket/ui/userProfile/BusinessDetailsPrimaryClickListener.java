/*
 * Click listener that holds one BusinessDetailsFragment and sends every click, with the clicked
 * View, to that fragment's onRegionClicked.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.view.View;

final class BusinessDetailsPrimaryClickListener implements View.OnClickListener {
  private final BusinessDetailsFragment fragment;

  private BusinessDetailsPrimaryClickListener(BusinessDetailsFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static View.OnClickListener create(BusinessDetailsFragment fragment) {
    return new BusinessDetailsPrimaryClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onRegionClicked(v);
  }
}

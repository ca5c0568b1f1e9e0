/*
 * Forwards every click on the view it is set on to the fragment's onBuyNowClick, passing that view
 * along; the private constructor leaves create as the only way to build one.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.view.View;

final class PrepaidProductFragmentClickListener implements View.OnClickListener {

  private final PrepaidProductFragment fragment;

  private PrepaidProductFragmentClickListener(PrepaidProductFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PrepaidProductFragment fragment) {
    return new PrepaidProductFragmentClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.onBuyNowClick(view);
  }
}

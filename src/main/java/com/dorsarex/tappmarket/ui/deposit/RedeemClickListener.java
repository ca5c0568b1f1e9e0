package com.dorsarex.tappmarket.ui.deposit;

import android.view.View;

/**
 * Forwards a click on the redeem button to the fragment's onRedeemClick handler. The listener
 * holds a strong reference to the fragment.
 */
final class RedeemClickListener implements View.OnClickListener {
  private final RedeemPromoCodeFragment fragment;

  private RedeemClickListener(RedeemPromoCodeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(RedeemPromoCodeFragment fragment) {
    return new RedeemClickListener(fragment);
  }
  /**
   * Handles the redeem click event.
   *
   * @param view The view that was clicked.
   */
  @Override
  public void onClick(View view) {
    fragment.onRedeemClick(view);
  }
}

/*
 * Forwards editor actions from a TextView to the fragment's onEditorAction and returns its boolean
 * unchanged. Under the Android contract, true tells the view the action was consumed.
 */
package com.dorsarex.tappmarket.ui.deposit;

import android.view.KeyEvent;
import android.widget.TextView;

final class PromoCodeEditorActionListener implements TextView.OnEditorActionListener {
  private final RedeemPromoCodeFragment fragment;

  private PromoCodeEditorActionListener(RedeemPromoCodeFragment fragment) {
    this.fragment = fragment;
  }

  public static TextView.OnEditorActionListener create(RedeemPromoCodeFragment fragment) {
    return new PromoCodeEditorActionListener(fragment);
  }
  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return fragment.onEditorAction(view, actionId, event);
  }
}

/*
 * Action1 adapter that casts each emitted value to String and hands it to the fragment's
 * updateRedeemButton. A non-String item throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.deposit;

import rx.functions.Action1;

final class PromoCodeAction implements Action1 {
  private final RedeemPromoCodeFragment fragment;

  private PromoCodeAction(RedeemPromoCodeFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(RedeemPromoCodeFragment fragment) {
    return new PromoCodeAction(fragment);
  }
  @Override
  public void call(Object value) {
    fragment.updateRedeemButton((String)value);
  }
}

/*
 * Func1 adapter for a stream: each PromoCodeRedeemResult goes to the fragment's wrapResult, and
 * whatever it returns becomes the mapped item. Other input types throw ClassCastException.
 */
package com.dorsarex.tappmarket.ui.deposit;

import com.dorsarex.tappmarket.models.user.PromoCodeRedeemResult;

import rx.functions.Func1;

final class PromoCodeRedeemResultMapper implements Func1 {
  private final RedeemPromoCodeFragment fragment;

  private PromoCodeRedeemResultMapper(RedeemPromoCodeFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(RedeemPromoCodeFragment fragment) {
    return new PromoCodeRedeemResultMapper(fragment);
  }

  @Override
  public Object call(Object value) {
    return fragment.wrapResult((PromoCodeRedeemResult)value);
  }
}

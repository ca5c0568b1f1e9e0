/*
 * Action1 adapter that casts each emitted value to DatePair and hands it to the fragment's
 * handleRedeemResult. The stream feeding it must emit DatePair items, or the cast throws.
 */
package com.dorsarex.tappmarket.ui.deposit;

import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;

import rx.functions.Action1;

final class RedeemResultAction implements Action1 {
  private final RedeemPromoCodeFragment fragment;

  private RedeemResultAction(RedeemPromoCodeFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(RedeemPromoCodeFragment fragment) {
    return new RedeemResultAction(fragment);
  }
  @Override
  public void call(Object value) {
    fragment.handleRedeemResult((DatePair)value);
  }
}

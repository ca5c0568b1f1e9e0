/*
 * Action1 adapter that casts each emitted value to Throwable and passes it to the fragment's
 * handleError, which decides how the error is handled.
 */
package com.dorsarex.tappmarket.ui.deposit;

import rx.functions.Action1;

final class RedeemErrorAction implements Action1 {
  private final RedeemPromoCodeFragment fragment;

  private RedeemErrorAction(RedeemPromoCodeFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(RedeemPromoCodeFragment fragment) {
    return new RedeemErrorAction(fragment);
  }
  @Override
  public void call(Object value) {
    fragment.handleError((Throwable)value);
  }
}

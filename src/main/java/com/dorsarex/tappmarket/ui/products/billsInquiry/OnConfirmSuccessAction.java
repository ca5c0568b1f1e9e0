/*
 * Adapts the fragment's onPaymentSuccess to an Rx Action1. The value is cast to Void, so only null
 * passes the cast and any other value throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import rx.functions.Action1;

final class OnConfirmSuccessAction implements Action1<Object> {
  private final SellBillProductConfirmationFragment fragment;

  private OnConfirmSuccessAction(SellBillProductConfirmationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object voidParam) {
    fragment.onPaymentSuccess((Void) voidParam);
  }

  public static Action1<Object> create(SellBillProductConfirmationFragment fragment) {
    return new OnConfirmSuccessAction(fragment);
  }
}

/*
 * Adapts the fragment's showError to an Rx Action1 by casting the incoming Object to Throwable; a
 * value of any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import rx.functions.Action1;

final class OnConfirmErrorAction implements Action1<Object> {
  private final SellBillProductConfirmationFragment fragment;

  private OnConfirmErrorAction(SellBillProductConfirmationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object throwable) {
    fragment.showError((Throwable) throwable);
  }

  public static Action1<Object> create(SellBillProductConfirmationFragment fragment) {
    return new OnConfirmErrorAction(fragment);
  }
}

/*
 * Adapts the fragment's onEmailChanged to an Rx Action1 by casting each value to CharSequence; any
 * other type throws ClassCastException. The fragment reference is fixed at create.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import rx.functions.Action1;

final class ShowMessageAction implements Action1<Object> {
  private final SellBillProductConfirmationFragment fragment;

  private ShowMessageAction(SellBillProductConfirmationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object message) {
    fragment.onEmailChanged((CharSequence) message);
  }

  public static Action1<Object> create(SellBillProductConfirmationFragment fragment) {
    return new ShowMessageAction(fragment);
  }
}

/*
 * Adapts the fragment's onPhoneChanged to an Rx Action1 by casting each value to String, so any
 * non-String value, including other CharSequences, throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import rx.functions.Action1;

final class ShowTitleAction implements Action1<Object> {
  private final SellBillProductConfirmationFragment fragment;

  private ShowTitleAction(SellBillProductConfirmationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object title) {
    fragment.onPhoneChanged((String) title);
  }

  public static Action1<Object> create(SellBillProductConfirmationFragment fragment) {
    return new ShowTitleAction(fragment);
  }
}

/*
 * Adapts the fragment's showLoadingState to an Rx Action1 by casting each value to
 * BillPaymentInquiryViewModel.LoadState; any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import rx.functions.Action1;

final class OnConfirmStateAction implements Action1<Object> {
  private final SellBillProductConfirmationFragment fragment;

  private OnConfirmStateAction(SellBillProductConfirmationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object loadState) {
    fragment.showLoadingState((BillPaymentInquiryViewModel.LoadState) loadState);
  }

  public static Action1<Object> create(SellBillProductConfirmationFragment fragment) {
    return new OnConfirmStateAction(fragment);
  }
}

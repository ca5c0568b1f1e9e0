/*
 * Rx action for the presenter's validity stream: each value is cast to Boolean and passed to
 * setConfirmEnabled, so a value of any other type fails with ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import rx.functions.Action1;

final class ConfirmEnabledSetter implements Action1{

  final private NoInquiryBillFragment fragment;

  private ConfirmEnabledSetter(NoInquiryBillFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(NoInquiryBillFragment fragment) {
    return new ConfirmEnabledSetter(fragment);
  }

  @Override
  public void call(Object enabled)
  {
    fragment.setConfirmEnabled((Boolean)enabled);
  }
}

/*
 * Final subscriber of loadDynamicFields: casts each emitted layout to LinearLayout and appends it
 * to the fragment's dynamic field container.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import android.widget.LinearLayout;

import rx.functions.Action1;

final class LayoutAppender implements Action1{

  final private NoInquiryBillFragment fragment;

  private LayoutAppender(NoInquiryBillFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(NoInquiryBillFragment fragment) {
    return new LayoutAppender(fragment);
  }

  @Override
  public void call(Object o)
  {
    fragment.addFieldView((LinearLayout)o);
  }
}

/*
 * Click listener for the confirm button that passes the clicked view to the fragment's
 * onConfirmButtonClicked; the private constructor leaves create as the only way to build one.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener{

  final private NoInquiryBillFragment fragment;

  private ConfirmClickListener(NoInquiryBillFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(NoInquiryBillFragment fragment) {
    return new ConfirmClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onConfirmButtonClicked(v);
  }
}

/*
 * Forwards a click on any view it is set on to the fragment's onPickContactClicked, passing the
 * clicked view along. Instances are made only through create.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import android.view.View;

final class PickContactClickListener implements View.OnClickListener {
  private final SellBillProductConfirmationFragment fragment;

  private PickContactClickListener(SellBillProductConfirmationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onPickContactClicked(view);
  }

  public static View.OnClickListener create(SellBillProductConfirmationFragment fragment) {
    return new PickContactClickListener(fragment);
  }
}

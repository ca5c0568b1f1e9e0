/*
 * Click listener for the pick contact button, set anew in each onResume; it forwards the click to
 * onPickContactClick, which opens a contact picker.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import android.view.View;

final class PickContactClickListener implements View.OnClickListener {
  private final BalanceTransferFragment fragment;

  private PickContactClickListener(BalanceTransferFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BalanceTransferFragment fragment) {
    return new PickContactClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onPickContactClick(view);
  }
}

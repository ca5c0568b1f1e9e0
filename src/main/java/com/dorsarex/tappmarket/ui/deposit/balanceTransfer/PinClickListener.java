/*
 * Click listener for the continue button: forwards to onContinueClick, which asks for the PIN when
 * one is set and otherwise starts the transfer.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import android.view.View;

final class PinClickListener implements View.OnClickListener {
  private final BalanceTransferFragment fragment;

  private PinClickListener(BalanceTransferFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BalanceTransferFragment fragment) {
    return new PinClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onContinueClick(view);
  }
}

/*
 * Forwards confirm-button clicks to the fragment's onConfirmClick, which starts a confirmation for
 * the transfer id in the fragment's arguments.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
  private final ConfirmBalanceTransferFragment target;

  private ConfirmClickListener(ConfirmBalanceTransferFragment target) {
    this.target = target;
  }

  public static View.OnClickListener create(ConfirmBalanceTransferFragment target) {
    return new ConfirmClickListener(target);
  }

  @Override
  public void onClick(View view) {
    target.onConfirmClick(view);
  }
}

/*
 * Success handler of the transfer: casts the answer to BalanceTransferResponse.
 * notifyTransferSuccess then drops the cached transfer, and an attached view opens the
 * confirmation screen.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import com.dorsarex.tappmarket.models.balanceTransfer.BalanceTransferResponse;

import rx.functions.Action1;

final class OnTransferSuccessAction implements Action1 {
  private final BalanceTransferPresenter presenter;

  private OnTransferSuccessAction(BalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BalanceTransferPresenter presenter) {
    return new OnTransferSuccessAction(presenter);
  }

  @Override
  public void call(Object p0) {
    presenter.notifyTransferSuccess((BalanceTransferResponse) p0);
  }
}

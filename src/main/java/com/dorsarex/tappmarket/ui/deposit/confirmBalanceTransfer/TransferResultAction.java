/*
 * Success callback for the load request, run on the main thread. It casts the item to the DatePair
 * built by CreateResultFunc and passes it to the presenter, which stores, tracks and shows the
 * transfer.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import com.dorsarex.tappmarket.util.DateRangeUtils;

import rx.functions.Action1;

final class TransferResultAction implements Action1 {
  private final ConfirmBalanceTransferPresenter presenter;

  private TransferResultAction(ConfirmBalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ConfirmBalanceTransferPresenter presenter) {
    return new TransferResultAction(presenter);
  }

  @Override
  public void call(Object result) {
    presenter.onTransferResult((DateRangeUtils.DateRange.DatePair) result);
  }
}

/*
 * Map step of the load request. It casts each emitted item to PendingBalanceTransfer and returns
 * the presenter's pair of that transfer and the current user, which TransferResultAction unpacks.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import com.dorsarex.tappmarket.models.balanceTransfer.PendingBalanceTransfer;

import rx.functions.Func1;

final class CreateResultFunc implements Func1 {
  private final ConfirmBalanceTransferPresenter presenter;

  private CreateResultFunc(ConfirmBalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(ConfirmBalanceTransferPresenter presenter) {
    return new CreateResultFunc(presenter);
  }

  @Override
  public Object call(Object transfer) {
    return presenter.createResult((PendingBalanceTransfer) transfer);
  }
}

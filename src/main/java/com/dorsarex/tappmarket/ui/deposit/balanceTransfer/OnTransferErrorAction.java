/*
 * Error handler of the transfer: notifyTransferError drops the cached transfer so it is not
 * replayed, then shows the error on an attached view.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import rx.functions.Action1;

final class OnTransferErrorAction implements Action1 {
  private final BalanceTransferPresenter presenter;

  private OnTransferErrorAction(BalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BalanceTransferPresenter presenter) {
    return new OnTransferErrorAction(presenter);
  }

  @Override
  public void call(Object error) {
    presenter.notifyTransferError((Throwable) error);
  }
}

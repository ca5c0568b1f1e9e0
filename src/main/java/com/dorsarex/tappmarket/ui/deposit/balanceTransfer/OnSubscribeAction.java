/*
 * Subscribe hook of resumeTransfer: each new subscription to the cached transfer asks an attached
 * view to show the progress dialog.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import rx.functions.Action0;

final class OnSubscribeAction implements Action0 {
  private final BalanceTransferPresenter presenter;

  private OnSubscribeAction(BalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(BalanceTransferPresenter presenter) {
    return new OnSubscribeAction(presenter);
  }

  @Override
  public void call() {
    presenter.notifyTransferStarted();
  }
}

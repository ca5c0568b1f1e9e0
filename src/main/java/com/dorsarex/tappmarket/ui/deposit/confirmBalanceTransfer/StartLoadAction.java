/*
 * Subscribe-time hook for the load request. It moves the presenter to LOADING_TRANSFER, which also
 * blocks later loads, and shows the loading overlay.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import rx.functions.Action0;

final class StartLoadAction implements Action0 {
  private final ConfirmBalanceTransferPresenter presenter;

  private StartLoadAction(ConfirmBalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(ConfirmBalanceTransferPresenter presenter) {
    return new StartLoadAction(presenter);
  }

  @Override
  public void call() {
    presenter.startLoad();
  }
}

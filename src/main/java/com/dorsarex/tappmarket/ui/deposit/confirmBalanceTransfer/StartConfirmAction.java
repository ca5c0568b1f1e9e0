/*
 * Subscribe-time hook for the confirm request; it moves the presenter to CONFIRMING and shows
 * progress before any result arrives.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import rx.functions.Action0;

final class StartConfirmAction implements Action0 {
  private final ConfirmBalanceTransferPresenter presenter;

  private StartConfirmAction(ConfirmBalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(ConfirmBalanceTransferPresenter presenter) {
    return new StartConfirmAction(presenter);
  }

  @Override
  public void call() {
    presenter.startConfirm();
  }
}

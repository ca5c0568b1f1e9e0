/*
 * RxJava success callback for the confirm request; each Void item it receives marks the transfer
 * confirmed and tells the view.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import rx.functions.Action1;

final class ConfirmSuccessAction implements Action1 {
  private final ConfirmBalanceTransferPresenter presenter;

  private ConfirmSuccessAction(ConfirmBalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ConfirmBalanceTransferPresenter presenter) {
    return new ConfirmSuccessAction(presenter);
  }

  @Override
  public void call(Object result) {
    presenter.onConfirmSuccess((Void) result);
  }
}

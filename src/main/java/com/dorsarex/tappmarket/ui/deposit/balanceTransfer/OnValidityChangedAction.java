/*
 * Receives each validity value computed by InputsCombiner and passes it through notifyValidity,
 * which enables or disables the continue button of an attached view.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import rx.functions.Action1;

final class OnValidityChangedAction implements Action1 {
  private final BalanceTransferPresenter presenter;

  private OnValidityChangedAction(BalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BalanceTransferPresenter presenter) {
    return new OnValidityChangedAction(presenter);
  }

  @Override
  public void call(Object isValid) {
    presenter.notifyValidity((Boolean) isValid);
  }
}

/*
 * Success handler of loadBalance: casts the value to Balance and passes it to notifyBalance, which
 * stores it and updates the balance display and the form's validity.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import com.dorsarex.tappmarket.models.user.Balance;

import rx.functions.Action1;

final class OnBalanceLoadedAction implements Action1 {
  private final BalanceTransferPresenter presenter;

  private OnBalanceLoadedAction(BalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BalanceTransferPresenter presenter) {
    return new OnBalanceLoadedAction(presenter);
  }

  @Override
  public void call(Object balance) {
    presenter.notifyBalance((Balance) balance);
  }
}

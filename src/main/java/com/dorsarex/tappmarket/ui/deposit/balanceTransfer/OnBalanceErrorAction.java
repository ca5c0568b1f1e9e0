/*
 * Error handler of loadBalance: passes the throwable to notifyCountryError, which hands it to the
 * onIgnoredError of an attached view.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import rx.functions.Action1;

final class OnBalanceErrorAction implements Action1 {
  private final BalanceTransferPresenter presenter;

  private OnBalanceErrorAction(BalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BalanceTransferPresenter presenter) {
    return new OnBalanceErrorAction(presenter);
  }

  @Override
  public void call(Object error) {
    presenter.notifyCountryError((Throwable) error);
  }
}

/*
 * Error handler of loadCountry: passes the throwable to notifyBalanceError, which ignores it and
 * resets the phone number hint of an attached view.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import rx.functions.Action1;

final class OnCountryErrorAction implements Action1 {
  private final BalanceTransferPresenter presenter;

  private OnCountryErrorAction(BalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(BalanceTransferPresenter presenter) {
    return new OnCountryErrorAction(presenter);
  }

  @Override
  public void call(Object error) {
    presenter.notifyBalanceError((Throwable) error);
  }
}

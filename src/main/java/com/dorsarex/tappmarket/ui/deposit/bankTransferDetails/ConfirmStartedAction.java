/*
 * Wraps the presenter as an RxJava Action0 that calls onConfirmStarted, used as the doOnSubscribe
 * hook so the view shows confirming when the call begins.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import rx.functions.Action0;

final class ConfirmStartedAction implements Action0 {
  private final BankTransferDetailsPresenter presenter;

  private ConfirmStartedAction(BankTransferDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(BankTransferDetailsPresenter presenter) {
    return new ConfirmStartedAction(presenter);
  }

  @Override public void call() {
    presenter.onConfirmStarted();
  }
}

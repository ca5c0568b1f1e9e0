/*
 * Wraps the presenter as an RxJava Action0 that calls onDiscardStarted, used as the doOnSubscribe
 * hook so the view shows discarding when the call begins.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import rx.functions.Action0;

final class DiscardStartedAction implements Action0 {
  private final BankTransferDetailsPresenter presenter;

  private DiscardStartedAction(BankTransferDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(BankTransferDetailsPresenter presenter) {
    return new DiscardStartedAction(presenter);
  }

  @Override public void call() {
    presenter.onDiscardStarted();
  }
}

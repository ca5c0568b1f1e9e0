/*
 * Wraps the presenter as an RxJava Action1 of Throwable so a failed confirm call reaches
 * onConfirmError; the private constructor leaves create as the only way to build one.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import rx.functions.Action1;

final class ConfirmErrorAction implements Action1<Throwable> {
  private final BankTransferDetailsPresenter presenter;

  private ConfirmErrorAction(BankTransferDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Throwable> create(BankTransferDetailsPresenter presenter) {
    return new ConfirmErrorAction(presenter);
  }

  @Override public void call(Throwable throwable) {
    presenter.onConfirmError(throwable);
  }
}

/*
 * Wraps the presenter as an RxJava Action1 of Throwable so a failed discard call reaches
 * onDiscardError; the private constructor leaves create as the only way to build one.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import rx.functions.Action1;

final class DiscardErrorAction implements Action1<Throwable> {
  private final BankTransferDetailsPresenter presenter;

  private DiscardErrorAction(BankTransferDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Throwable> create(BankTransferDetailsPresenter presenter) {
    return new DiscardErrorAction(presenter);
  }

  @Override public void call(Throwable throwable) {
    presenter.onDiscardError(throwable);
  }
}

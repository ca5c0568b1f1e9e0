/*
 * Wraps the presenter as an RxJava Action1 of Void that forwards a completed discard to
 * onDiscardSuccess; the Void value is passed along but carries nothing.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import rx.functions.Action1;

final class DiscardSuccessAction implements Action1<Void> {
  private final BankTransferDetailsPresenter presenter;

  private DiscardSuccessAction(BankTransferDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Void> create(BankTransferDetailsPresenter presenter) {
    return new DiscardSuccessAction(presenter);
  }

  @Override public void call(Void aVoid) {
    presenter.onDiscardSuccess(aVoid);
  }
}

/*
 * Wraps the presenter as an RxJava Action1 of Void that forwards a successful confirm to
 * onConfirmSuccess; the Void value is passed along but carries nothing.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import rx.functions.Action1;

final class ConfirmSuccessAction implements Action1<Void> {
  private final BankTransferDetailsPresenter presenter;

  private ConfirmSuccessAction(BankTransferDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Void> create(BankTransferDetailsPresenter presenter) {
    return new ConfirmSuccessAction(presenter);
  }

  @Override public void call(Void aVoid) {
    presenter.onConfirmSuccess(aVoid);
  }
}

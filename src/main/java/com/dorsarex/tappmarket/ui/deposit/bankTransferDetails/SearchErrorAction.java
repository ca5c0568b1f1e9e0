/*
 * Wraps the presenter as an RxJava Action1 of Throwable so a failed issue search reaches
 * onSearchError, where a not-found error is treated as no issue.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import rx.functions.Action1;

final class SearchErrorAction implements Action1<Throwable> {
  private final BankTransferDetailsPresenter presenter;

  private SearchErrorAction(BankTransferDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Throwable> create(BankTransferDetailsPresenter presenter) {
    return new SearchErrorAction(presenter);
  }

  @Override public void call(Throwable throwable) {
    presenter.onSearchError(throwable);
  }
}

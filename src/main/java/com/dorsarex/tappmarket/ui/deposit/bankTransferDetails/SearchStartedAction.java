/*
 * Wraps the presenter as an RxJava Action0 that calls onSearchStarted on subscription, so the view
 * dismisses any shown issue before the search result arrives.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import rx.functions.Action0;

final class SearchStartedAction implements Action0 {
  private final BankTransferDetailsPresenter presenter;

  private SearchStartedAction(BankTransferDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(BankTransferDetailsPresenter presenter) {
    return new SearchStartedAction(presenter);
  }

  @Override public void call() {
    presenter.onSearchStarted();
  }
}

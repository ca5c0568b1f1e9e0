/*
 * Wraps the presenter as an RxJava Action0 that calls onCreateIssueStarted, run on subscription so
 * the view shows issue creation in progress.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import rx.functions.Action0;

final class CreateIssueStartedAction implements Action0 {
  private final BankTransferDetailsPresenter presenter;

  private CreateIssueStartedAction(BankTransferDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(BankTransferDetailsPresenter presenter) {
    return new CreateIssueStartedAction(presenter);
  }

  @Override public void call() {
    presenter.onCreateIssueStarted();
  }
}

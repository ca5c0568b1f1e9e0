/*
 * Wraps the presenter as an RxJava Action1 of Throwable so a failed support issue creation reaches
 * onCreateIssueError; only the static create method can build one.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import rx.functions.Action1;

final class CreateIssueErrorAction implements Action1<Throwable> {
  private final BankTransferDetailsPresenter presenter;

  private CreateIssueErrorAction(BankTransferDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Throwable> create(BankTransferDetailsPresenter presenter) {
    return new CreateIssueErrorAction(presenter);
  }

  @Override public void call(Throwable throwable) {
    presenter.onCreateIssueError(throwable);
  }
}

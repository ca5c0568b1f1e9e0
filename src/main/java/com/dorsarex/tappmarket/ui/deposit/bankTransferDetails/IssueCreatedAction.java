/*
 * Wraps the presenter as an RxJava Action1 of SupportIssue so a newly created issue is handed to
 * onIssueCreated, which passes it to the view as ready.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import com.dorsarex.tappmarket.chat.models.SupportIssue;

import rx.functions.Action1;

final class IssueCreatedAction implements Action1<SupportIssue> {
  private final BankTransferDetailsPresenter presenter;

  private IssueCreatedAction(BankTransferDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<SupportIssue> create(BankTransferDetailsPresenter presenter) {
    return new IssueCreatedAction(presenter);
  }

  @Override public void call(SupportIssue supportIssue) {
    presenter.onIssueCreated(supportIssue);
  }
}

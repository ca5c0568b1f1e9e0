/*
 * Wraps the presenter as an RxJava Action1 of SupportIssue so an issue found by transaction id is
 * handed to onSearchIssueFound and on to the view.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import com.dorsarex.tappmarket.chat.models.SupportIssue;

import rx.functions.Action1;

final class SearchIssueFoundAction implements Action1<SupportIssue> {
  private final BankTransferDetailsPresenter presenter;

  private SearchIssueFoundAction(BankTransferDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<SupportIssue> create(BankTransferDetailsPresenter presenter) {
    return new SearchIssueFoundAction(presenter);
  }

  @Override public void call(SupportIssue foundIssue) {
    presenter.onSearchIssueFound(foundIssue);
  }
}

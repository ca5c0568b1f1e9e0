/*
 * Action1 that forwards each created SupportIssue to SupportPresenter.onIssueSent, which stores it
 * and marks the send SENT.
 */
package com.dorsarex.tappmarket.ui.support;

import com.dorsarex.tappmarket.chat.models.SupportIssue;

import rx.functions.Action1;

final class SupportPresenterSentAction implements Action1 {
  private final SupportPresenter presenter;

  private SupportPresenterSentAction(SupportPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SupportPresenter presenter) {
    return new SupportPresenterSentAction(presenter);
  }

  @Override
  public void call(Object issue) {
    // Any value that is not a SupportIssue throws ClassCastException here.
    this.presenter.onIssueSent((SupportIssue) issue);
  }
}

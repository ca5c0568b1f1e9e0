/*
 * Action0 that calls SupportChatListPresenter.showEmptyState each time it runs, keeping a
 * reference to that one presenter.
 */
package com.dorsarex.tappmarket.chat;

import rx.functions.Action0;

final class ResetAction implements Action0 {
  private final SupportChatListPresenter target;

  private ResetAction(SupportChatListPresenter target) {
    this.target = target;
  }

  public static Action0 create(SupportChatListPresenter target) {
    return new ResetAction(target);
  }

  @Override
  public void call() {
    target.showEmptyState();
  }
}

/*
 * RxJava Action0 adapter bound to one ChatListPresenter at creation; every call() invokes
 * refreshView on that same presenter.
 */
package com.dorsarex.tappmarket.chat;

import rx.functions.Action0;

/**
 * Calls refreshView, which signals onDone to an attached view.
 */
final class RefreshViewAction implements Action0 {
  private final ChatListPresenter presenter;

  private RefreshViewAction(ChatListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(ChatListPresenter presenter) {
    return new RefreshViewAction(presenter);
  }

  @Override
  public void call() {
    presenter.refreshView();
  }
}

package com.dorsarex.tappmarket.chat;

import rx.functions.Action0;

/**
 * Despite its name, this action does not detach anything; it calls refreshView, which signals
 * onDone to an attached view.
 */
final class ViewDetachAction implements Action0 {
  private final ChatListPresenter presenter;

  private ViewDetachAction(ChatListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(ChatListPresenter presenter) {
    return new ViewDetachAction(presenter);
  }

  @Override
  public void call() {
    presenter.refreshView();
  }
}

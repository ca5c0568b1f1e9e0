/*
 * Defers ChatListPresenter.loadIssues until call runs; fetchIssues passes it to
 * Observable.fromCallable, which runs it on the io scheduler and routes any exception to onError.
 */
package com.dorsarex.tappmarket.chat;

import java.util.concurrent.Callable;

final class LoadIssuesCallable implements Callable {
  private final ChatListPresenter presenter;

  private LoadIssuesCallable(ChatListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Callable create(ChatListPresenter presenter) {
    return new LoadIssuesCallable(presenter);
  }

  @Override
  public Object call() throws Exception {
    return presenter.loadIssues();
  }
}

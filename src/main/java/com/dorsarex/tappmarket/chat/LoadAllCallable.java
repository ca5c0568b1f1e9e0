/*
 * Defers SupportChatListPresenter.getIssues until call runs, so the work happens on whatever
 * thread invokes it; any exception it throws passes straight to that caller.
 */
package com.dorsarex.tappmarket.chat;

import java.util.concurrent.Callable;

final class LoadAllCallable implements Callable {
  private final SupportChatListPresenter target;

  private LoadAllCallable(SupportChatListPresenter target) {
    this.target = target;
  }

  public static Callable create(SupportChatListPresenter target) {
    return new LoadAllCallable(target);
  }

  @Override
  public Object call() throws Exception  {
    return target.getIssues();
  }
}

/*
 * Routes the error from the member-load subscription to onLoadError, which stores it so attachView
 * can show it again later.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action1;

final class LoadErrorAction implements Action1<Throwable> {
  private final NetworkTransferPresenter presenter;

  private LoadErrorAction(NetworkTransferPresenter p) {
    presenter = p;
  }

  public static Action1<Throwable> create(NetworkTransferPresenter p) {
    return new LoadErrorAction(p);
  }

  @Override
  public void call(Throwable throwable) {
    presenter.onLoadError(throwable);
  }
}

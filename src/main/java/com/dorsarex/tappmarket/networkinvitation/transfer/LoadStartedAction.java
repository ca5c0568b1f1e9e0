/*
 * Runs when the member load is subscribed and tells the presenter, which sets load state 1 and
 * shows the loading indicator.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action0;

final class LoadStartedAction implements Action0 {
  private final NetworkTransferPresenter presenter;

  private LoadStartedAction(NetworkTransferPresenter p) {
    presenter = p;
  }

  public static Action0 create(NetworkTransferPresenter p) {
    return new LoadStartedAction(p);
  }

  @Override
  public void call() {
    presenter.onLoadStarted();
  }
}

package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action0;

/**
 * Calls presenter.onSubmitStarted() when the money request is subscribed.
 */
final class RequestProgressAction implements Action0 {
  private final NetworkTransferPresenter presenter;

  private RequestProgressAction(NetworkTransferPresenter p) {
    presenter = p;
  }

  public static Action0 create(NetworkTransferPresenter p) {
    return new RequestProgressAction(p);
  }

  @Override
  public void call() {
    presenter.onSubmitStarted();
  }
}

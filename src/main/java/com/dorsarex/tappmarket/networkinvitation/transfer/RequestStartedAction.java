/*
 * Bridges RxJava's no-argument start callback to the presenter's onRequestStarted. The constructor
 * is private, so create builds a new instance on each call.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action0;

/**
 * Calls presenter.onRequestStarted() when the money request is subscribed.
 */
final class RequestStartedAction implements Action0 {
  private final NetworkTransferPresenter presenter;

  private RequestStartedAction(NetworkTransferPresenter p) {
    presenter = p;
  }

  public static Action0 create(NetworkTransferPresenter p) {
    return new RequestStartedAction(p);
  }

  @Override
  public void call() {
    presenter.onRequestStarted();
  }
}

/*
 * Bridges RxJava's no-argument start callback to the presenter's onSendStarted. The constructor is
 * private, so create builds a new instance on each call.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action0;

/**
 * Calls presenter.onSendStarted() when the send request is subscribed.
 */
final class SendStartedAction implements Action0 {
  private final NetworkTransferPresenter presenter;

  private SendStartedAction(NetworkTransferPresenter p) {
    presenter = p;
  }

  public static Action0 create(NetworkTransferPresenter p) {
    return new SendStartedAction(p);
  }

  @Override
  public void call() {
    presenter.onSendStarted();
  }
}

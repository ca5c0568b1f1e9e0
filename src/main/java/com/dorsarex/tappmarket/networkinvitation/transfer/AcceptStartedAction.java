/*
 * Adapts NetworkTransferPresenter.onAcceptStarted to RxJava's Action0 so it can run as a hook.
 * Every call forwards straight to the presenter, with no state of its own.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action0;

/**
 * Calls presenter.onAcceptStarted() when the chat-transfer accept request is subscribed.
 */
final class AcceptStartedAction implements Action0 {
  private final NetworkTransferPresenter presenter;

  private AcceptStartedAction(NetworkTransferPresenter p) {
    presenter = p;
  }

  public static Action0 create(NetworkTransferPresenter p) {
    return new AcceptStartedAction(p);
  }

  @Override
  public void call() {
    presenter.onAcceptStarted();
  }
}

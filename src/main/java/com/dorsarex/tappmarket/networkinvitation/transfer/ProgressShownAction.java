package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action0;

/**
 * Calls presenter.showProgress() when the chat-transfer accept request is subscribed.
 */
final class ProgressShownAction implements Action0 {
  private final NetworkTransferPresenter presenter;

  private ProgressShownAction(NetworkTransferPresenter p) {
    presenter = p;
  }

  public static Action0 create(NetworkTransferPresenter p) {
    return new ProgressShownAction(p);
  }

  @Override
  public void call() {
    presenter.showProgress();
  }
}

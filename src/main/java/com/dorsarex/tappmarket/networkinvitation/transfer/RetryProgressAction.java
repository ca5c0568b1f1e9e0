package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action0;

/**
 * Calls presenter.onRetryProgress() when the send request is subscribed.
 */
final class RetryProgressAction implements Action0 {
  private final NetworkTransferPresenter presenter;

  private RetryProgressAction(NetworkTransferPresenter p) {
    presenter = p;
  }

  public static Action0 create(NetworkTransferPresenter p) {
    return new RetryProgressAction(p);
  }

  @Override
  public void call() {
    presenter.onRetryProgress();
  }
}

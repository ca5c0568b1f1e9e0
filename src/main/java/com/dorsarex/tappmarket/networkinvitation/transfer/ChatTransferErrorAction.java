/*
 * Adapts NetworkTransferPresenter.onTransferError to an RxJava error callback. The Throwable is
 * passed through as it is, including a null.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action1;

/**
 * onError handler for accepting a chat transfer. It forwards the error to
 * presenter.onTransferError().
 */
final class ChatTransferErrorAction implements Action1<Throwable> {
  private final NetworkTransferPresenter presenter;

  private ChatTransferErrorAction(NetworkTransferPresenter p) {
    presenter = p;
  }

  public static Action1<Throwable> create(NetworkTransferPresenter p) {
    return new ChatTransferErrorAction(p);
  }

  @Override
  public void call(Throwable throwable) {
    presenter.onTransferError(throwable);
  }
}

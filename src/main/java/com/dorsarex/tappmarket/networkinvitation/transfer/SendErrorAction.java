/*
 * Routes a failed sendMoney call to onSendError, which sets the send-error state and keeps the
 * error for replay.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action1;

final class SendErrorAction implements Action1<Throwable> {
  private final NetworkTransferPresenter presenter;

  private SendErrorAction(NetworkTransferPresenter p) {
    presenter = p;
  }

  public static Action1<Throwable> create(NetworkTransferPresenter p) {
    return new SendErrorAction(p);
  }

  @Override
  public void call(Throwable throwable) {
    presenter.onSendError(throwable);
  }
}

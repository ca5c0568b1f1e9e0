/*
 * Forwards success of an accepted chat transfer request to onTransferCompleted, which records
 * analytics and sets the money-sent state for the view.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action1;

final class TransferCompletedAction implements Action1<Void> {
  private final NetworkTransferPresenter presenter;

  private TransferCompletedAction(NetworkTransferPresenter p) {
    presenter = p;
  }

  public static Action1<Void> create(NetworkTransferPresenter p) {
    return new TransferCompletedAction(p);
  }

  @Override
  public void call(Void aVoid) {
    presenter.onTransferCompleted(aVoid);
  }
}

/*
 * RxJava error callback for the confirm request. It casts the error to Throwable and hands it to
 * the presenter on the main thread, where observeOn delivers it.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import rx.functions.Action1;

final class ConfirmErrorAction implements Action1 {
  private final ConfirmBalanceTransferPresenter presenter;

  private ConfirmErrorAction(ConfirmBalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ConfirmBalanceTransferPresenter presenter) {
    return new ConfirmErrorAction(presenter);
  }

  @Override
  public void call(Object error) {
    presenter.onConfirmError((Throwable) error);
  }
}

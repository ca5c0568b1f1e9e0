/*
 * RxJava error callback for the load request; it passes the Throwable to the presenter, which
 * stores it and shows it if a view is attached.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import rx.functions.Action1;

final class LoadErrorAction implements Action1 {
  private final ConfirmBalanceTransferPresenter presenter;

  private LoadErrorAction(ConfirmBalanceTransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ConfirmBalanceTransferPresenter presenter) {
    return new LoadErrorAction(presenter);
  }

  @Override
  public void call(Object error) {
    presenter.onLoadError((Throwable) error);
  }
}

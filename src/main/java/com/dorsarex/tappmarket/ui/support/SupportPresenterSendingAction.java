/*
 * Action0 that calls SupportPresenter.onSending, which moves the presenter to SENDING and shows
 * progress on the view if one is attached.
 */
package com.dorsarex.tappmarket.ui.support;

import rx.functions.Action0;

final class SupportPresenterSendingAction implements Action0 {
  private final SupportPresenter presenter;

  private SupportPresenterSendingAction(SupportPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(SupportPresenter presenter) {
    return new SupportPresenterSendingAction(presenter);
  }

  @Override
  public void call() {
    this.presenter.onSending();
  }
}

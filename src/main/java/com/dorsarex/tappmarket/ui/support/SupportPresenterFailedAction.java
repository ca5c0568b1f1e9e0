/*
 * Action1 used as a subscription's error callback. It forwards the failure to
 * SupportPresenter.onSendFailed, which marks the send FAILED.
 */
package com.dorsarex.tappmarket.ui.support;

import rx.functions.Action1;

final class SupportPresenterFailedAction implements Action1 {
  private final SupportPresenter presenter;

  private SupportPresenterFailedAction(SupportPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SupportPresenter presenter) {
    return new SupportPresenterFailedAction(presenter);
  }

  @Override
  public void call(Object error) {
    // Values that are not Throwables throw ClassCastException.
    this.presenter.onSendFailed((Throwable) error);
  }
}

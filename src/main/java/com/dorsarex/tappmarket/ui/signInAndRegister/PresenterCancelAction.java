package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Action0;

/**
 * Adapts SignInPresenter2.onCancel to an RxJava Action0 callback; it holds the presenter for as
 * long as the action is referenced.
 */
final class PresenterCancelAction implements Action0 {
  private final SignInPresenter2 presenter;

  private PresenterCancelAction(SignInPresenter2 presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(SignInPresenter2 presenter) {
    return new PresenterCancelAction(presenter);
  }

  @Override
  public void call() {
    presenter.startProgressDialog();
  }
}

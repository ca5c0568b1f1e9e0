package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Action0;

/**
 * Adapts SignInRegisterPresenter.onRetry to an RxJava Action0 callback; it holds the presenter for as
 * long as the action is referenced.
 */
final class PresenterRetryAction implements Action0 {
  private final SignInRegisterPresenter presenter;

  private PresenterRetryAction(SignInRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(SignInRegisterPresenter presenter) {
    return new PresenterRetryAction(presenter);
  }

  @Override
  public void call() {
    presenter.startSocialSignInLoading();
  }
}

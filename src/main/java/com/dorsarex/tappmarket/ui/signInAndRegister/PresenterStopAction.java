package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Action0;

/**
 * Adapts SignInRegisterPresenter.onStop to an RxJava Action0, so it can be passed wherever a no-argument
 * callback is expected.
 */
final class PresenterStopAction implements Action0 {
  private final SignInRegisterPresenter presenter;

  private PresenterStopAction(SignInRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(SignInRegisterPresenter presenter) {
    return new PresenterStopAction(presenter);
  }

  @Override
  public void call() {
    presenter.startSocialRegistrationLoading();
  }
}

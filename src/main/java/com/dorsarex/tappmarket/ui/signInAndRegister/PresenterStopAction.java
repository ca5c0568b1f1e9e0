package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Action0;

/**
 * Adapts SignInPresenter2.onStop to an RxJava Action0, so it can be passed wherever a no-argument
 * callback is expected.
 */
final class PresenterStopAction implements Action0 {
  private final SignInPresenter2 presenter;

  private PresenterStopAction(SignInPresenter2 presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(SignInPresenter2 presenter) {
    return new PresenterStopAction(presenter);
  }

  @Override
  public void call() {
    presenter.startSocialRegistrationLoading();
  }
}

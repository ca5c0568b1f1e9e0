package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.application.AppConfig;

import rx.functions.Action1;

/**
 * Raw Action1 that casts its argument to AppConfig.SignInResult; any other emitted type fails with
 * ClassCastException before the presenter's onResult is reached.
 */
final class PresenterResultAction implements Action1 {
  private final SignInPresenter2 presenter;

  private PresenterResultAction(SignInPresenter2 presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SignInPresenter2 presenter) {
    return new PresenterResultAction(presenter);
  }

  @Override
  public void call(Object result) {
    presenter.recordSignInResult(
                                                            (AppConfig.SignInResult) result);
  }
}

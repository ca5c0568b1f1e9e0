package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.application.AppConfig;

import rx.functions.Action1;

/**
 * Raw Action1 that casts its argument to AppConfig.SignInResult; any other emitted type fails with
 * ClassCastException before the presenter's onResult is reached.
 */
final class PresenterResultAction implements Action1 {
  private final SignInRegisterPresenter presenter;

  private PresenterResultAction(SignInRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SignInRegisterPresenter presenter) {
    return new PresenterResultAction(presenter);
  }

  @Override
  public void call(Object result) {
    presenter.recordGoogleResult(
                                                            (AppConfig.SignInResult) result);
  }
}

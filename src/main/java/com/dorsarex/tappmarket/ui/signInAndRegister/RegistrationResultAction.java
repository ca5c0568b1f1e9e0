/*
 * Adapts presenter.recordRegistrationResult to a raw RxJava Action1. Each item is cast to
 * AppConfig.SignInResult before the call, so an item of any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;


import com.dorsarex.tappmarket.application.AppConfig;

import rx.functions.Action1;

final class RegistrationResultAction implements Action1 {
  private final SignInRegisterPresenter presenter;

  private RegistrationResultAction(SignInRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SignInRegisterPresenter presenter) {
    return new RegistrationResultAction(presenter);
  }

  @Override
  public void call(Object result) {
    presenter.recordRegistrationResult((AppConfig.SignInResult) result);
  }
}

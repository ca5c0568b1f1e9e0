package com.dorsarex.tappmarket.ui.signInAndRegister;


import com.dorsarex.tappmarket.application.AppConfig;

import rx.functions.Action1;

/**
 * Used as doOnNext in register to record each result's verification state before delivery. Items
 * must be AppConfig.SignInResult.
 */
final class RegistrationResultAction implements Action1 {
  private final SignInPresenter2 presenter;

  private RegistrationResultAction(SignInPresenter2 presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SignInPresenter2 presenter) {
    return new RegistrationResultAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.recordRegistrationResult((AppConfig.SignInResult) o);
  }
}

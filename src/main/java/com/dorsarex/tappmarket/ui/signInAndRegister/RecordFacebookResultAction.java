/*
 * Runs as the doOnNext step of the Facebook sign-in chain, on the thread the result is emitted on.
 * This means the presenter's signUpFlow is updated from each result before the subscriber sees
 * that result.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.application.AppConfig;

import rx.functions.Action1;

/**
 * Raw Action1 that casts each value to AppConfig.SignInResult and hands it to
 * recordFacebookResult; a value of another type throws ClassCastException.
 */
final class RecordFacebookResultAction implements Action1 {
  private final SignInRegisterPresenter presenter;

  private RecordFacebookResultAction(SignInRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SignInRegisterPresenter presenter) {
    return new RecordFacebookResultAction(presenter);
  }

  @Override
  public void call(Object result) {
    // A null value passes the cast and then fails inside recordFacebookResult, where its
    // verification field is read.
    presenter.recordFacebookResult(
                                                               (AppConfig.SignInResult) result);
  }
}

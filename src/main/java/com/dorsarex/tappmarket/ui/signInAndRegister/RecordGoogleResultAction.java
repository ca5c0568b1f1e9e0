/*
 * Runs as the doOnNext step of the Google sign-in chain. Each result updates signUpFlow on the
 * emitting thread, before observeOn moves the result to the subscriber.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.application.AppConfig;

import rx.functions.Action1;

/**
 * Raw Action1 that casts its argument to AppConfig.SignInResult; any other emitted type fails with
 * ClassCastException before the presenter's recordGoogleResult is reached.
 */
final class RecordGoogleResultAction implements Action1 {
  private final SignInRegisterPresenter presenter;

  private RecordGoogleResultAction(SignInRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SignInRegisterPresenter presenter) {
    return new RecordGoogleResultAction(presenter);
  }

  @Override
  public void call(Object result) {
    // A null value passes the cast and then throws NullPointerException inside recordGoogleResult.
    presenter.recordGoogleResult(
                                                            (AppConfig.SignInResult) result);
  }
}

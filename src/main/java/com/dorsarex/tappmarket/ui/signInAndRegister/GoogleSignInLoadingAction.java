/*
 * Wraps startSocialSignInLoading as a parameterless RxJava action for the Google chain. It does
 * the same as the Facebook variant: nothing is shown while no view is attached.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Action0;

/**
 * Used as doOnSubscribe in signInWithGoogle, so social sign-in progress shows as soon as the
 * request is subscribed; it holds the presenter for as long as the action is referenced.
 */
final class GoogleSignInLoadingAction implements Action0 {
  private final SignInRegisterPresenter presenter;

  private GoogleSignInLoadingAction(SignInRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(SignInRegisterPresenter presenter) {
    return new GoogleSignInLoadingAction(presenter);
  }

  @Override
  public void call() {
    presenter.startSocialSignInLoading();
  }
}

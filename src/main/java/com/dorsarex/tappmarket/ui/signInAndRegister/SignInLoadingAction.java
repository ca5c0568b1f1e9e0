package com.dorsarex.tappmarket.ui.signInAndRegister;


import rx.functions.Action0;

/**
 * Used as doOnSubscribe in signIn, so sign-in progress shows as soon as the request is subscribed.
 */
final class SignInLoadingAction implements Action0 {
  private final SignInPresenter2 presenter;

  private SignInLoadingAction(SignInPresenter2 presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(SignInPresenter2 presenter) {
    return new SignInLoadingAction(presenter);
  }

  @Override
  public void call() {
    presenter.startSignInLoading();
  }
}

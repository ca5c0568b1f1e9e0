/*
 * Wraps the presenter's startSocialSignInLoading in an RxJava Action0. call takes no input, and
 * progress only shows if a view is attached, because the presenter checks for one before
 * reporting.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Action0;

/**
 * Used as doOnSubscribe in signInWithFacebook, so social sign-in progress shows as soon as the
 * request is subscribed; it holds the presenter for as long as the action is referenced.
 */
final class FacebookSignInLoadingAction implements Action0 {
  private final SignInRegisterPresenter presenter;

  private FacebookSignInLoadingAction(SignInRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(SignInRegisterPresenter presenter) {
    return new FacebookSignInLoadingAction(presenter);
  }

  @Override
  public void call() {
    presenter.startSocialSignInLoading();
  }
}

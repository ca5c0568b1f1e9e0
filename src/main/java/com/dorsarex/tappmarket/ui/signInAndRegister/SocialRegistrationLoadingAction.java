/*
 * Adapts the presenter to RxJava's Action0, so a stream can switch on social registration progress
 * through one call, forwarded each time to the presenter it was created with.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Action0;

/**
 * Used as doOnSubscribe in completeRegistration, so social registration progress shows as soon as
 * the request is subscribed.
 */
final class SocialRegistrationLoadingAction implements Action0 {
  private final SignInRegisterPresenter presenter;

  private SocialRegistrationLoadingAction(SignInRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The return type is the Action0 interface, so callers depend only on call(). Every call builds
   * a new instance bound to the given presenter.
   */
  public static Action0 create(SignInRegisterPresenter presenter) {
    return new SocialRegistrationLoadingAction(presenter);
  }

  @Override
  public void call() {
    presenter.startSocialRegistrationLoading();
  }
}

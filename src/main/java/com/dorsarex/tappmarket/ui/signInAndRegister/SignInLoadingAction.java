/*
 * Adapts the presenter's startSignInLoading to an RxJava Action0, so each call() runs it; create
 * is the only way to build one.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;


import rx.functions.Action0;

final class SignInLoadingAction implements Action0 {
  private final SignInRegisterPresenter presenter;

  private SignInLoadingAction(SignInRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(SignInRegisterPresenter presenter) {
    return new SignInLoadingAction(presenter);
  }

  @Override
  public void call() {
    presenter.startSignInLoading();
  }
}

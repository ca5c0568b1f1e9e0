/*
 * Adapts the presenter's startRegistrationLoading to an RxJava Action0, so each call() runs it;
 * create is the only way to build one.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;


import rx.functions.Action0;

final class RegistrationLoadingAction implements Action0 {
  private final SignInRegisterPresenter presenter;

  private RegistrationLoadingAction(SignInRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(SignInRegisterPresenter presenter) {
    return new RegistrationLoadingAction(presenter);
  }

  @Override
  public void call() {
    presenter.startRegistrationLoading();
  }
}

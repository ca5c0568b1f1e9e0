/*
 * Error handler for the Google token exchange that forwards the Throwable to the presenter's
 * notifyLoginError, which reports it to any attached view as a Google failure.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import rx.functions.Action1;

final class GoogleLoginErrorAction implements Action1 {
  private final LoginPresenterImpl presenter;

  private GoogleLoginErrorAction(LoginPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginPresenterImpl presenter) {
    return new GoogleLoginErrorAction(presenter);
  }

  @Override
  public void call(Object error) {
    presenter.notifyLoginError((Throwable) error);
  }
}

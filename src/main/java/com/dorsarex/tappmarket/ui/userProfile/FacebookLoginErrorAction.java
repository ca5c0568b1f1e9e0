/*
 * Error handler for the Facebook token exchange. It casts the error to Throwable and forwards it
 * to the callback's notifyFacebookError, which reports it to any attached view as a Facebook
 * failure.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import rx.functions.Action1;

final class FacebookLoginErrorAction implements Action1 {
  private final LoginPresenterImpl.FacebookLoginCallback presenter;

  private FacebookLoginErrorAction(LoginPresenterImpl.FacebookLoginCallback presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginPresenterImpl.FacebookLoginCallback presenter) {
    return new FacebookLoginErrorAction(presenter);
  }

  @Override
  public void call(Object error) {
    presenter.notifyFacebookError((Throwable) error);
  }
}

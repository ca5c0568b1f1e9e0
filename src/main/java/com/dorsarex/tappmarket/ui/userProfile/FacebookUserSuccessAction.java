/*
 * Success handler for the Facebook token exchange. Each emitted value is cast to User and handed
 * to the callback's notifyFacebookSuccess, which passes it to any attached view tagged as
 * Facebook.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class FacebookUserSuccessAction implements Action1 {
  private final LoginPresenterImpl.FacebookLoginCallback presenter;

  private FacebookUserSuccessAction(LoginPresenterImpl.FacebookLoginCallback presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(LoginPresenterImpl.FacebookLoginCallback presenter) {
    return new FacebookUserSuccessAction(presenter);
  }

  @Override
  public void call(Object user) {
    presenter.notifyFacebookSuccess((User) user);
  }
}

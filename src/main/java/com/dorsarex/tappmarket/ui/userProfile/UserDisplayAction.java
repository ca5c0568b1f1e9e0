/*
 * Stateless shared Rx success callback that casts its argument to User and passes it to the static
 * MainUserProfileFragment.onUserUpdated, the same target UserUpdatedAction uses.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class UserDisplayAction implements Action1 {
  private static final UserDisplayAction INSTANCE = new UserDisplayAction();

  private UserDisplayAction() {}

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(final Object arg) {
    MainUserProfileFragment.onUserUpdated((User) arg);
  }
}

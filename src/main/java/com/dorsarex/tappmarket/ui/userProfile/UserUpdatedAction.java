/*
 * Stateless shared Rx success callback that casts its argument to User and hands it to the static
 * MainUserProfileFragment.onUserUpdated.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class UserUpdatedAction implements Action1 {
  private static final UserUpdatedAction INSTANCE = new UserUpdatedAction();

  private UserUpdatedAction() {}

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(final Object arg) {
    MainUserProfileFragment.onUserUpdated((User) arg);
  }
}

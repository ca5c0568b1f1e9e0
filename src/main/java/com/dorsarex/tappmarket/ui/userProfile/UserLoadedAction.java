/*
 * Stateless shared Rx success callback that casts its argument to User and passes it to the static
 * MainUserProfileFragment.onUserLoaded; the single INSTANCE serves every caller.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class UserLoadedAction implements Action1 {
  private static final UserLoadedAction INSTANCE = new UserLoadedAction();

  private UserLoadedAction() {}

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(final Object arg) {
    MainUserProfileFragment.onUserLoaded((User) arg);
  }
}

/*
 * Stateless shared Rx error callback that casts its argument to Throwable and hands it to the
 * static MainUserProfileFragment.onProfileError.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import rx.functions.Action1;

final class ProfileErrorAction implements Action1 {
  private static final ProfileErrorAction INSTANCE = new ProfileErrorAction();

  private ProfileErrorAction() {}

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(final Object arg) {
    MainUserProfileFragment.onProfileError((Throwable) arg);
  }
}

/*
 * Stateless singleton RxJava Action1 that casts each emitted value to User and passes it to the
 * static BusinessDetailsFragment.bindBusinessName.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class BindUserBusinessAction implements Action1 {
  private static final BindUserBusinessAction INSTANCE = new BindUserBusinessAction();

  private BindUserBusinessAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object user) {
    // A value that is not a User fails here with ClassCastException.
    BusinessDetailsFragment.bindBusinessName((User) user);
  }
}

/*
 * Stateless singleton Action1 that casts each emitted value to User and forwards it to
 * BusinessDetailsFragment.bindBusinessName, the same target that BindUserBusinessAction uses.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class BindUserDetailsAction implements Action1 {
  private static final BindUserDetailsAction INSTANCE = new BindUserDetailsAction();

  private BindUserDetailsAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object user) {
    BusinessDetailsFragment.bindBusinessName((User) user);
  }
}

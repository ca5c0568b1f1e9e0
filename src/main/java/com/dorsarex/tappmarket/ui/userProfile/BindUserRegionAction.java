/*
 * Stateless singleton Action1 that casts each emitted value to User and forwards it to
 * BusinessDetailsFragment.bindRegion; a value that is not a User throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class BindUserRegionAction implements Action1 {
  private static final BindUserRegionAction INSTANCE = new BindUserRegionAction();

  private BindUserRegionAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object user) {
    BusinessDetailsFragment.bindRegion((User) user);
  }
}

/*
 * Adapts SupportActivity.onUserResolved to an Action1, so a subscriber can hand each emitted User
 * to the activity.
 */
package com.dorsarex.tappmarket.ui.support;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class SupportActivityUserCallback implements Action1 {
  private final SupportActivity activity;

  private SupportActivityUserCallback(SupportActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SupportActivity activity) {
    return new SupportActivityUserCallback(activity);
  }

  @Override
  public void call(Object user) {
    // A value that is not a User throws ClassCastException here.
    this.activity.onUserResolved((User) user);
  }
}

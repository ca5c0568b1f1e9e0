/*
 * Shared filter that passes only non-null users, so the draft stream emits nothing while no
 * current user exists.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func1;

final class UserAvailableFilter implements Func1 {

  private static final UserAvailableFilter INSTANCE = new UserAvailableFilter();

  private UserAvailableFilter() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(final Object user) {
    return (User) user != null;
  }

}

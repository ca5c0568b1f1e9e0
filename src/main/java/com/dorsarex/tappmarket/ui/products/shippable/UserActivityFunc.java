/*
 * Casts its input to User and returns whatever the activity's loadViewedProduct gives for that
 * user.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Func1;

final class UserActivityFunc implements Func1 {
  private final ShippableProductActivity activity;

  private UserActivityFunc(ShippableProductActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(ShippableProductActivity activity) {
    return new UserActivityFunc(activity);
  }

  /**
   * Func1 is used raw, so an input that is not a User throws ClassCastException at the cast.
   */
  @Override
  public Object call(Object user) {
    return activity.loadViewedProduct((User) user);
  }
}

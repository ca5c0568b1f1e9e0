/*
 * Adapts SupportActivity.currentUser to a Func1 so it can be used inside an RxJava chain.
 */
package com.dorsarex.tappmarket.ui.support;

import rx.functions.Func1;

final class SupportActivityCallback implements Func1 {
  private final SupportActivity activity;

  private SupportActivityCallback(SupportActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(SupportActivity activity) {
    return new SupportActivityCallback(activity);
  }

  @Override
  public Object call(Object ignored) {
    // Only null passes the Void cast, so any other emitted value throws ClassCastException.
    return this.activity.currentUser((Void) ignored);
  }
}

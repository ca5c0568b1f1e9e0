/*
 * Packs an action, its argument and a captured stack trace into a Runnable that later passes them
 * to the activity's invokeUiAction.
 */
package com.dorsarex.tappmarket.ui;

import rx.functions.Action1;

final class DeferredActivityDispatch implements Runnable {
  private final BaseActionBarActivity activity;
  private final Action1 action;
  /**
   * May be any object, null included; it is handed on without a cast.
   */
  private final Object value;
  private final StackTraceElement[] stackTrace;

  private DeferredActivityDispatch(
      BaseActionBarActivity activity,
      Action1 action,
      Object value,
      StackTraceElement[] stackTrace) {
    this.activity = activity;
    this.action = action;
    this.value = value;
    this.stackTrace = stackTrace;
  }

  public static Runnable create(
      BaseActionBarActivity activity,
      Action1 action,
      Object value,
      StackTraceElement[] stackTrace) {
    return new DeferredActivityDispatch(
        activity, action, value, stackTrace);
  }

  @Override public void run() {
    // The fields are final, so run uses exactly the values given to create.
    activity.invokeUiAction(action, value, stackTrace);
  }
}

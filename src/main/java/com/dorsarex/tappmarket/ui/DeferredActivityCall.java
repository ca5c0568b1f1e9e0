/*
 * Captures the five arguments of a runWorkerFunction call on a BaseActionBarActivity inside a
 * Runnable, so the call can be posted and run later on whatever thread executes it.
 */
package com.dorsarex.tappmarket.ui;

import rx.functions.Action1;
import rx.functions.Func0;

final class DeferredActivityCall implements Runnable {
  private final BaseActionBarActivity activity;
  private final boolean flag;
  /**
   * Passed through unchanged, so it reflects the point where the caller captured it, not the
   * thread or frame where run executes.
   */
  private final StackTraceElement[] stackTrace;
  private final Func0 func;
  private final Action1 action;

  private DeferredActivityCall(
      BaseActionBarActivity activity,
      boolean flag,
      StackTraceElement[] stackTrace,
      Func0 func,
      Action1 action) {
    this.activity = activity;
    this.flag = flag;
    this.stackTrace = stackTrace;
    this.func = func;
    this.action = action;
  }

  public static Runnable create(
      BaseActionBarActivity activity,
      boolean flag,
      StackTraceElement[] stackTrace,
      Func0 func,
      Action1 action) {
    return new DeferredActivityCall(
        activity, flag, stackTrace, func, action);
  }

  @Override public void run() {
    // The fields are read only here; running this Runnable twice repeats the whole call with the
    // same values.
    activity.runWorkerFunction(flag, stackTrace, func, action);
  }
}

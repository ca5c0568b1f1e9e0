/*
 * Ignores the error it gets and returns a timer that emits once after three seconds, which
 * RetryOnErrorFunc uses as the retry signal.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

final class RetryDelayFunc implements Func1 {
  private static final RetryDelayFunc INSTANCE = new RetryDelayFunc();

  private RetryDelayFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p0) {
    return Observable.timer(3, TimeUnit.SECONDS);
  }
}

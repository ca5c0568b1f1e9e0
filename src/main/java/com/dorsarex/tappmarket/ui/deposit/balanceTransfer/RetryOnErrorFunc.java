/*
 * retryWhen handler of loadBalance: maps each error to a three-second timer, and each tick of a
 * timer subscribes to the balance request again, with no limit.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import rx.Observable;
import rx.functions.Func1;

final class RetryOnErrorFunc implements Func1 {
  private static final RetryOnErrorFunc INSTANCE = new RetryOnErrorFunc();

  private RetryOnErrorFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object errors) {
    return ((Observable) errors).flatMap(RetryDelayFunc.getInstance());
  }
}

/*
 * Stateless Func1 that maps each CharSequence through SupportRequestActivity.hasText; one shared
 * instance serves every caller.
 */
package com.dorsarex.tappmarket.ui.support;

import rx.functions.Func1;

final class SupportRequestTextFunc implements Func1 {
  private static final SupportRequestTextFunc INSTANCE = new SupportRequestTextFunc();

  private SupportRequestTextFunc() {
  }

  public static Func1 instance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object text) {
    // Input that is not a CharSequence throws ClassCastException.
    return SupportRequestActivity.hasText((CharSequence) text);
  }
}

/*
 * Raw RxJava Func1 used as a filter: it passes each emitted string to
 * PinCodeActivity.isValidLength, letting through only input whose length equals the stored PIN
 * length.
 */
package com.dorsarex.tappmarket.pinCode;

import rx.functions.Func1;

final class PinLengthCheck implements Func1 {
  private final PinCodeActivity activity;

  private PinLengthCheck(PinCodeActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(PinCodeActivity activity) {
    return new PinLengthCheck(activity);
  }

  @Override public Object call(Object input) {
    return activity.isValidLength((String) input);
  }
}

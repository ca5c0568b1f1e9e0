/*
 * Raw RxJava Action1 at the end of the auto-submit chain: each string that passed PinLengthCheck
 * goes to PinCodeActivity.submitPin and on to the presenter.
 */
package com.dorsarex.tappmarket.pinCode;

import rx.functions.Action1;

final class PinSubmitAction implements Action1 {
  private final PinCodeActivity activity;

  private PinSubmitAction(PinCodeActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PinCodeActivity activity) {
    return new PinSubmitAction(activity);
  }

  @Override public void call(Object input) {
    activity.submitPin((String) input);
  }
}

/*
 * Raw RxJava Action1 that forwards each text change of the PIN field to
 * PinCodeActivity.onPinTextChanged, which clears the error styling and restores the current title.
 */
package com.dorsarex.tappmarket.pinCode;

import rx.functions.Action1;

final class PinTextChangeAction implements Action1 {
  private final PinCodeActivity activity;

  private PinTextChangeAction(PinCodeActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PinCodeActivity activity) {
    return new PinTextChangeAction(activity);
  }

  @Override public void call(Object charSequence) {
    activity.onPinTextChanged((CharSequence) charSequence);
  }
}

/*
 * Adapts an RxJava error callback to the activity: the Object it receives is cast to Throwable and
 * passed to onPaymentError on activity, with contextActivity as the first argument.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Action1;

final class ActivityErrorAction implements Action1 {
  private final AceInsuranceActivity activity;
  private final AceInsuranceActivity contextActivity;

  private ActivityErrorAction(AceInsuranceActivity activity, AceInsuranceActivity contextActivity) {
    this.activity = activity;
    this.contextActivity = contextActivity;
  }

  public static Action1 create(AceInsuranceActivity activity, AceInsuranceActivity contextActivity) {
    return new ActivityErrorAction(activity, contextActivity);
  }

  @Override
  public void call(Object throwable) {
    // The raw Action1 type hands over an Object, which is why the cast is needed.
    activity.onPaymentError(contextActivity, (Throwable) throwable);
  }
}

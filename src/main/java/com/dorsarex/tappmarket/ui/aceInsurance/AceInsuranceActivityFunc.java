/*
 * Adapts the activity's loadPaymentSummary into an RxJava Func1. The activity and two strings are
 * captured when create is called, and each call later passes them along with the incoming value.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import rx.functions.Func1;

final class AceInsuranceActivityFunc implements Func1 {
  private final AceInsuranceActivity activity;

  private final String firstString;

  private final String secondString;

  private AceInsuranceActivityFunc(AceInsuranceActivity activity, String firstString, String secondString) {
    this.activity = activity;
    this.firstString = firstString;
    this.secondString = secondString;
  }

  @Override
  public Object call(Object unused) {
    // The incoming value is cast to Void, so only null or a Void passes; any other object throws
    // ClassCastException before the activity is reached.
    return activity.loadPaymentSummary(firstString, secondString, (Void) unused);
  }

  public static Func1 create(AceInsuranceActivity activity, String firstString, String secondString) {
    return new AceInsuranceActivityFunc(activity, firstString, secondString);
  }
}

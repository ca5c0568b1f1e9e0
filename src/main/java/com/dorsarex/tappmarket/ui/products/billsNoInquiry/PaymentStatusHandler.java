/*
 * Success callback for startPayment's subscription: casts the emitted payment result to String and
 * passes it to onPaymentSuccess, which opens the status screen and finishes the activity.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import rx.functions.Action1;

final class PaymentStatusHandler implements Action1{

  final private NoInquiryBillFragment fragment;

  private PaymentStatusHandler(NoInquiryBillFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(NoInquiryBillFragment fragment) {
    return new PaymentStatusHandler(fragment);
  }

  @Override
  public void call(Object paymentResult)
  {
    fragment.onPaymentSuccess((String)paymentResult);
  }
}

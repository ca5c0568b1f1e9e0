/*
 * Used in the payment processor's map step: each emitted item is cast to AceInsuranceVerifiedPrice
 * and turned by the processor's toPaymentOption into the PaymentInfo that flows on.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceVerifiedPrice;

import rx.functions.Func1;

final class PaymentOptionMapper implements Func1 {
  private final AceInsurancePaymentProcessor processor;

  private PaymentOptionMapper(AceInsurancePaymentProcessor processor) {
    this.processor = processor;
  }

  public static Func1 create(AceInsurancePaymentProcessor processor) {
    return new PaymentOptionMapper(processor);
  }

  @Override
  public Object call(Object verifiedPrice) {
    return processor.toPaymentOption((AceInsuranceVerifiedPrice) verifiedPrice);
  }
}

/*
 * Rx action on the presenter's request stream: casts each item to BillPaymentNoInquiryRequest and
 * hands it to the fragment, which pushes it into the shared request subject.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import com.dorsarex.tappmarket.models.products.BillPaymentNoInquiryRequest;

import rx.functions.Action1;

final class PaymentRequestHandler implements Action1{

  final private NoInquiryBillFragment fragment;

  private PaymentRequestHandler(NoInquiryBillFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(NoInquiryBillFragment fragment) {
    return new PaymentRequestHandler(fragment);
  }

  @Override
  public void call(Object o)
  {
    fragment.onPaymentRequested((BillPaymentNoInquiryRequest)o);
  }
}

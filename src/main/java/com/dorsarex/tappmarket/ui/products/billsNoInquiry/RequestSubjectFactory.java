/*
 * Supplies BehaviorSubject<BillPaymentGenericRequest> values from
 * NoInquiryBillModule.createRequestSubject. Each get() calls the module again, and the module
 * shown creates a fresh subject that has emitted nothing yet.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.BehaviorSubject;

public final class RequestSubjectFactory implements Factory<BehaviorSubject<BillPaymentGenericRequest>> {
  private final NoInquiryBillModule module;

  public RequestSubjectFactory(NoInquiryBillModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BehaviorSubject<BillPaymentGenericRequest> get() {
    // checkNotNull rejects a null subject with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.createRequestSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BehaviorSubject<BillPaymentGenericRequest>> create(NoInquiryBillModule module) {
    return new RequestSubjectFactory(module);
  }
}

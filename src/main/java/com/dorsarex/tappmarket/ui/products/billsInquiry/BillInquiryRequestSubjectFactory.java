/*
 * Supplies the BehaviorSubject that carries BillPaymentGenericRequest values, taken from the
 * module's provideRequestSubject. Every get creates a new subject and rejects null with
 * NullPointerException. The component caches it with DoubleCheck, so the confirmation fragment and
 * the info source exchange requests over the same subject.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.BehaviorSubject;

public final class BillInquiryRequestSubjectFactory
    implements Factory<BehaviorSubject<BillPaymentGenericRequest>> {
  private final BillInquiryModule module;

  public BillInquiryRequestSubjectFactory(BillInquiryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BehaviorSubject<BillPaymentGenericRequest> get() {
    return Preconditions.checkNotNull(
        module.provideRequestSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BehaviorSubject<BillPaymentGenericRequest>> create(
      BillInquiryModule module) {
    return new BillInquiryRequestSubjectFactory(module);
  }
}

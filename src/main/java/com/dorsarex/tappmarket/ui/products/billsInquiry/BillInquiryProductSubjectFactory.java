/*
 * Supplies the product BehaviorSubject from the module. Each get returns a new subject, so the
 * component wraps this factory in DoubleCheck to give the fragment and the info source one shared
 * subject; a null result throws NullPointerException.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.models.products.Product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.BehaviorSubject;

public final class BillInquiryProductSubjectFactory implements Factory<BehaviorSubject<Product>> {
  private final BillInquiryModule module;

  public BillInquiryProductSubjectFactory(BillInquiryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BehaviorSubject<Product> get() {
    return Preconditions.checkNotNull(
        module.provideProductSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BehaviorSubject<Product>> create(BillInquiryModule module) {
    return new BillInquiryProductSubjectFactory(module);
  }
}

/*
 * Supplies BehaviorSubject<Product> values from NoInquiryBillModule.createProductSubject. With the
 * module shown, each get() returns a new, empty subject, so sharing one subject means reusing a
 * single returned instance.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import com.dorsarex.tappmarket.models.products.Product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.BehaviorSubject;

public final class ProductSubjectFactory implements Factory<BehaviorSubject<Product>> {
  private final NoInquiryBillModule module;

  public ProductSubjectFactory(NoInquiryBillModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BehaviorSubject<Product> get() {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        module.createProductSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BehaviorSubject<Product>> create(NoInquiryBillModule module) {
    return new ProductSubjectFactory(module);
  }
}

/*
 * Dagger factory whose get returns PrepaidModule.provideProductSubject's result; that method calls
 * BehaviorSubject.create, so every get yields a separate subject with no value yet.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.models.products.Product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.BehaviorSubject;

public final class PrepaidModule_ProvideProductSubjectFactory implements Factory<BehaviorSubject<Product>> {
  private final PrepaidModule module;

  public PrepaidModule_ProvideProductSubjectFactory(PrepaidModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<BehaviorSubject<Product>> create(PrepaidModule module) {
    return new PrepaidModule_ProvideProductSubjectFactory(module);
  }

  @Override
  public BehaviorSubject<Product> get() {
    // A null subject throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideProductSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a BillPaymentInfoSource by calling the module's provideInfoSource with the product
 * subject, request subject and user repository taken from its three providers. It keeps no
 * instance of its own: every get builds a new source, so sharing depends on the caller wrapping
 * it, as the component does with DoubleCheck. create is the static entry point the component uses.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.ui.payment.BillPaymentInfoSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subjects.BehaviorSubject;

public final class BillInquiryPaymentPresenterFactory implements Factory<BillPaymentInfoSource> {
  private final BillInquiryModule module;

  private final Provider<BehaviorSubject<Product>> productSubjectProvider;

  private final Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BillInquiryPaymentPresenterFactory(
      BillInquiryModule module,
      Provider<BehaviorSubject<Product>> productSubjectProvider,
      Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert productSubjectProvider != null;
    this.productSubjectProvider = productSubjectProvider;
    assert requestSubjectProvider != null;
    this.requestSubjectProvider = requestSubjectProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BillPaymentInfoSource get() {
    return Preconditions.checkNotNull(
        module.provideInfoSource(
            productSubjectProvider.get(),
            requestSubjectProvider.get(),
            userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillPaymentInfoSource> create(
      BillInquiryModule module,
      Provider<BehaviorSubject<Product>> productSubjectProvider,
      Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BillInquiryPaymentPresenterFactory(
        module, productSubjectProvider, requestSubjectProvider, userRepositoryProvider);
  }
}

/*
 * Supplies the bill payment info source for the no-inquiry bill screen by handing three injected
 * values to NoInquiryBillModule.createPaymentPresenter. The constructor only stores the module and
 * the three providers, and nothing is resolved until get() runs. Each get() fetches a fresh value
 * from every provider and calls the module again. The static create method builds the same object
 * and hands it back typed as a Dagger Factory.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.ui.payment.BillPaymentInfoSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import rx.subjects.BehaviorSubject;

public final class BillPaymentPresenterFactory implements Factory<BillPaymentInfoSource> {
  private final NoInquiryBillModule module;

  private final Provider<BehaviorSubject<Product>> productSubjectProvider;

  private final Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BillPaymentPresenterFactory(
      NoInquiryBillModule module,
      Provider<BehaviorSubject<Product>> productSubjectProvider,
      Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside get().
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
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive null from get().
    return Preconditions.checkNotNull(
        module.createPaymentPresenter(
            productSubjectProvider.get(), requestSubjectProvider.get(), userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillPaymentInfoSource> create(
      NoInquiryBillModule module,
      Provider<BehaviorSubject<Product>> productSubjectProvider,
      Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BillPaymentPresenterFactory(
        module, productSubjectProvider, requestSubjectProvider, userRepositoryProvider);
  }
}

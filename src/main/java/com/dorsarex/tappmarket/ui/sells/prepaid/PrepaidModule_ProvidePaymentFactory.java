/*
 * Dagger factory that builds a PaymentInfoSource on each get call. It pulls the product subject
 * and the user repository from their providers and hands both to PrepaidModule.providePayment,
 * which creates a new PrepaidPaymentProvider each time.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subjects.BehaviorSubject;

public final class PrepaidModule_ProvidePaymentFactory implements Factory<PaymentInfoSource> {
  private final PrepaidModule module;
  private final Provider<BehaviorSubject<Product>> productSubjectProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public PrepaidModule_ProvidePaymentFactory(PrepaidModule module, Provider<BehaviorSubject<Product>> productSubjectProvider, Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later in get.
    assert module != null;
    this.module = module;
    assert productSubjectProvider != null;
    this.productSubjectProvider = productSubjectProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static Factory<PaymentInfoSource> create(PrepaidModule module, Provider<BehaviorSubject<Product>> productSubjectProvider, Provider<UserRepository> userRepositoryProvider) {
    return new PrepaidModule_ProvidePaymentFactory(
        module,
        productSubjectProvider,
        userRepositoryProvider);
  }

  @Override
  public PaymentInfoSource get() {
    // A null result from the module is not returned; it throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.providePayment(productSubjectProvider.get(), userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies NoInquiryBillPresenter instances by passing the current TappMarketService and
 * UserRepository from their providers to NoInquiryBillModule.createPresenter. Each get() resolves
 * both providers and calls the module again. The module shown builds a new presenter on every
 * call, so each get() yields a separate presenter with its own state and request id.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NoInquiryPresenterFactory implements Factory<NoInquiryBillPresenter> {
  private final NoInquiryBillModule module;

  private final Provider<TappMarketService> serviceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NoInquiryPresenterFactory(
      NoInquiryBillModule module,
      Provider<TappMarketService> serviceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts check nothing unless assertions are enabled in the JVM.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NoInquiryBillPresenter get() {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.createPresenter(serviceProvider.get(), userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoInquiryBillPresenter> create(
      NoInquiryBillModule module,
      Provider<TappMarketService> serviceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NoInquiryPresenterFactory(module, serviceProvider, userRepositoryProvider);
  }
}

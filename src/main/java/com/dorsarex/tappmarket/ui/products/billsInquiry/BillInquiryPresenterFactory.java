/*
 * Supplies an InquiryPresenter by passing the service from its provider to the module's
 * provideInquiryPresenter. Each get makes a new presenter, so the component caches this factory
 * with DoubleCheck to keep a single presenter.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillInquiryPresenterFactory implements Factory<InquiryPresenter> {
  private final BillInquiryModule module;

  private final Provider<TappMarketService> serviceProvider;

  public BillInquiryPresenterFactory(
      BillInquiryModule module, Provider<TappMarketService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InquiryPresenter get() {
    // If the module returns null, this throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideInquiryPresenter(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InquiryPresenter> create(
      BillInquiryModule module, Provider<TappMarketService> serviceProvider) {
    return new BillInquiryPresenterFactory(module, serviceProvider);
  }
}

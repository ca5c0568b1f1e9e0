/*
 * Injects a BillInquiryFragment's service and presenter fields from two providers, reading each
 * provider once per injectMembers call: service first, then presenter.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillInquiryFragmentMembersInjector implements MembersInjector<BillInquiryFragment> {
  private final Provider<TappMarketService> serviceProvider;

  private final Provider<InquiryPresenter> presenterProvider;

  public BillInquiryFragmentMembersInjector(
      Provider<TappMarketService> serviceProvider, Provider<InquiryPresenter> presenterProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BillInquiryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
    // With the component's DoubleCheck provider this returns the same InquiryPresenter each time.
    // A second fragment injected by that component therefore gets the presenter still holding the
    // productId and customerId set earlier.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BillInquiryFragment> create(
      Provider<TappMarketService> serviceProvider, Provider<InquiryPresenter> presenterProvider) {
    return new BillInquiryFragmentMembersInjector(serviceProvider, presenterProvider);
  }
}

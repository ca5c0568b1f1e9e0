/*
 * Injects six package-visible fields of NoInquiryBillFragment: the market service, the presenter,
 * the user repository, the product and request subjects, and the analytics tracker. The
 * constructor and static create only store the six providers. injectMembers then calls get() on
 * each provider in field order and writes the result into the fragment. Whether two injected
 * fragments share an instance depends entirely on what each provider returns.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import javax.inject.Provider;

import rx.subjects.BehaviorSubject;

public final class NoInquiryBillFragmentMembersInjector
    implements MembersInjector<NoInquiryBillFragment> {
  private final Provider<TappMarketService> serviceProvider;

  private final Provider<NoInquiryBillPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BehaviorSubject<Product>> productSubjectProvider;

  private final Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public NoInquiryBillFragmentMembersInjector(
      Provider<TappMarketService> serviceProvider,
      Provider<NoInquiryBillPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BehaviorSubject<Product>> productSubjectProvider,
      Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Assertions run only when enabled in the JVM, so in normal builds a null provider is kept and
    // surfaces as a NullPointerException at injection time.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert productSubjectProvider != null;
    this.productSubjectProvider = productSubjectProvider;
    assert requestSubjectProvider != null;
    this.requestSubjectProvider = requestSubjectProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<NoInquiryBillFragment> create(
      Provider<TappMarketService> serviceProvider,
      Provider<NoInquiryBillPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BehaviorSubject<Product>> productSubjectProvider,
      Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new NoInquiryBillFragmentMembersInjector(
        serviceProvider,
        presenterProvider,
        userRepositoryProvider,
        productSubjectProvider,
        requestSubjectProvider,
        analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(NoInquiryBillFragment instance) {
    // Checking first means no field is written and no provider is asked when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked at injection time, one assignment after another. A provider that
    // throws leaves every field after it in this order unset.
    instance.marketService = serviceProvider.get();
    instance.presenter = presenterProvider.get();
    instance.session = userRepositoryProvider.get();
    instance.productSubject = productSubjectProvider.get();
    instance.requestSubject = requestSubjectProvider.get();
    instance.analytics = analyticsTrackerProvider.get();
  }
}

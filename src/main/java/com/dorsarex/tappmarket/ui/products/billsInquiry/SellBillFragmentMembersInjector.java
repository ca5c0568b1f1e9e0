/*
 * Fills five fields of a SellBillProductConfirmationFragment from providers: the service, the user
 * repository (stored in appState), the product subject, the analytics tracker and the request
 * subject. The component gives it the same cached subject providers the info source factory uses,
 * so the fragment and the payment dialog exchange products and requests over shared subjects. The
 * service, repository and tracker providers ask the AppComponent again on each injection.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subjects.BehaviorSubject;

public final class SellBillFragmentMembersInjector implements MembersInjector<SellBillProductConfirmationFragment> {
  private final Provider<TappMarketService> tappMarketServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BehaviorSubject<Product>> productSubjectProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider;

  public SellBillFragmentMembersInjector(
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BehaviorSubject<Product>> productSubjectProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider shows up
    // later, as a NullPointerException inside injectMembers.
    assert tappMarketServiceProvider != null;
    this.tappMarketServiceProvider = tappMarketServiceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert productSubjectProvider != null;
    this.productSubjectProvider = productSubjectProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert requestSubjectProvider != null;
    this.requestSubjectProvider = requestSubjectProvider;
  }

  @Override
  public void injectMembers(SellBillProductConfirmationFragment instance) {
    // A null target is rejected before any provider is read, so nothing is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is read once per call, in field order, and injecting again replaces all five
    // fields.
    instance.tappMarketService = tappMarketServiceProvider.get();
    instance.appState = userRepositoryProvider.get();
    instance.productSubject = productSubjectProvider.get();
    instance.tracker = trackerProvider.get();
    instance.requestSubject = requestSubjectProvider.get();
  }

  public static MembersInjector<SellBillProductConfirmationFragment> create(
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BehaviorSubject<Product>> productSubjectProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider) {
    return new SellBillFragmentMembersInjector(
        tappMarketServiceProvider,
        userRepositoryProvider,
        productSubjectProvider,
        trackerProvider,
        requestSubjectProvider);
  }
}

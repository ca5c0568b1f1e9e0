/*
 * Fills a PaymentStatusFragment's presenter and analytics fields from two providers each time
 * injectMembers runs.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentStatusMembersInjector implements MembersInjector<PaymentStatusFragment> {
  private final Provider<SaleStatusPresenter> presenterProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * The asserts reject null providers only when assertions are enabled.
   */
  public PaymentStatusMembersInjector(
      Provider<SaleStatusPresenter> presenterProvider, 
      Provider<AnalyticsTracker> analyticsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PaymentStatusFragment> create(
      Provider<SaleStatusPresenter> presenterProvider, 
      Provider<AnalyticsTracker> analyticsProvider) {    return new PaymentStatusMembersInjector(presenterProvider, analyticsProvider);
  }

  /**
   * A null fragment is rejected with an explicit NullPointerException before any provider is
   * called. Each call invokes get on both providers, so whether the fragment gets a shared or a
   * new presenter depends on the provider. The fields are assigned directly, so they cannot be
   * private.
   */
  @Override
  public void injectMembers(PaymentStatusFragment instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}

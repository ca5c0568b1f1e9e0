/*
 * Creates presenters from three providers. get builds a new presenter on each call and pulls each
 * dependency anew; the component wraps this factory in DoubleCheck to keep only one.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfirmBalanceTransferPresenter_Factory implements Factory {
  private final Provider<TappMarketService> tappMarketServiceProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ConfirmBalanceTransferPresenter_Factory(Provider<TappMarketService> tappMarketServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts run only with JVM assertions enabled; without them, a null provider surfaces
    // later when get calls it.
    assert tappMarketServiceProvider != null;
    this.tappMarketServiceProvider = tappMarketServiceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Static shortcut for the constructor, used by the confirm component.
   */
  public static Factory<ConfirmBalanceTransferPresenter> create(Provider<TappMarketService> tappMarketServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {  
      return new ConfirmBalanceTransferPresenter_Factory(tappMarketServiceProvider, userRepositoryProvider, analyticsTrackerProvider);
  }

  @Override
  public ConfirmBalanceTransferPresenter get() {  
      // Dependencies are fetched in constructor order: service, user repository, then tracker; a
      // provider that throws stops creation.
      return new ConfirmBalanceTransferPresenter(tappMarketServiceProvider.get(), userRepositoryProvider.get(), analyticsTrackerProvider.get());
  }
}

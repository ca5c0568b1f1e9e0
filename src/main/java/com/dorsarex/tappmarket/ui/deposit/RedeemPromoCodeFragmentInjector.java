/*
 * Keeps three providers and, on each injectMembers call, writes one value from each into the
 * service, appSession and analytics fields of a RedeemPromoCodeFragment. create only forwards its
 * arguments to the constructor. There is no superclass injection step here, so these three get()
 * calls supply all of the fragment's injected state.
 */
package com.dorsarex.tappmarket.ui.deposit;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the three injected fields of a RedeemPromoCodeFragment.
 */
public final class RedeemPromoCodeFragmentInjector implements MembersInjector<RedeemPromoCodeFragment> {
  /**
   * Providers rather than values are kept, so each injected fragment gets a fresh get() result
   * from each provider.
   */
  private final Provider<TappMarketService> tappMarketServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public RedeemPromoCodeFragmentInjector(
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Like any Java assert, these checks run only with assertions enabled. Otherwise a null
    // provider is stored here and fails at the first injection.
    assert tappMarketServiceProvider != null;
    this.tappMarketServiceProvider = tappMarketServiceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<RedeemPromoCodeFragment> create(
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // The three provider types are distinct, so a mistake in argument order here is caught at
    // compile time.
    return new RedeemPromoCodeFragmentInjector(tappMarketServiceProvider, userRepositoryProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(RedeemPromoCodeFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order with no rollback, so a throwing provider leaves the fields
    // after it unset.
    instance.service = tappMarketServiceProvider.get();
    instance.appSession = userRepositoryProvider.get();
    instance.analytics = analyticsTrackerProvider.get();
  }
}

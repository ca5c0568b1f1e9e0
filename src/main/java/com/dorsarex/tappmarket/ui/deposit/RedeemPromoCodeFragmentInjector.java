package com.dorsarex.tappmarket.ui.deposit;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the three injected fields of a RedeemPromoCodeFragment. The provider names do not match
 * their types, so fields are matched by type.
 */
public final class RedeemPromoCodeFragmentInjector implements MembersInjector<RedeemPromoCodeFragment> {
  private final Provider<TappMarketService> tappMarketService;

  private final Provider<UserRepository> application;

  private final Provider<AnalyticsTracker> sessionStore;

  public RedeemPromoCodeFragmentInjector(
      Provider<TappMarketService> tappMarketService,
      Provider<UserRepository> application,
      Provider<AnalyticsTracker> sessionStore) {
    // These checks apply only when assertions are enabled. Without them, a null provider shows up
    // later as a NullPointerException in injectMembers.
    assert tappMarketService != null;
    this.tappMarketService = tappMarketService;
    assert application != null;
    this.application = application;
    assert sessionStore != null;
    this.sessionStore = sessionStore;
  }

  public static MembersInjector<RedeemPromoCodeFragment> create(
      Provider<TappMarketService> tappMarketService,
      Provider<UserRepository> application,
      Provider<AnalyticsTracker> sessionStore) {
    return new RedeemPromoCodeFragmentInjector(tappMarketService, application, sessionStore);
  }

  @Override
  public void injectMembers(RedeemPromoCodeFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection.
    instance.service = tappMarketService.get();
    instance.appSession = application.get();
    instance.analytics = sessionStore.get();
  }
}

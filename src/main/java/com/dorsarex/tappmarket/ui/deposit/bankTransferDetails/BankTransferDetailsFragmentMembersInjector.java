package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;

/**
 * Fills the fragment's presenter, appConfig and analyticsTracker fields from their providers each
 * time a is called.
 */
public final class BankTransferDetailsFragmentMembersInjector implements a.a_2<BankTransferDetailsFragment> {
  private final javax.a.a_2<BankTransferDetailsPresenter> presenterProvider;

  private final javax.a.a_2<UserRepository> appConfigProvider;

  private final javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider;

  public BankTransferDetailsFragmentMembersInjector(
      javax.a.a_2<BankTransferDetailsPresenter> presenterProvider,
      javax.a.a_2<UserRepository> appConfigProvider,
      javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider) {  
    // Asserts run only with -ea. Without it, a null provider is accepted here and fails only when
    // a is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static a.a_2<BankTransferDetailsFragment> create(
      javax.a.a_2<BankTransferDetailsPresenter> presenterProvider,
      javax.a.a_2<UserRepository> appConfigProvider,
      javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider) {  
    return new BankTransferDetailsFragmentMembersInjector(
        presenterProvider, appConfigProvider, analyticsTrackerProvider);
  }

  @Override
  public void a(BankTransferDetailsFragment instance) {  
    // A null fragment fails with an explicit message instead of a bare field-access exception.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again. Whether the same instances come back depends on the
    // providers.
    instance.presenter = presenterProvider.b();
    instance.appConfig = appConfigProvider.b();
    instance.analyticsTracker = analyticsTrackerProvider.b();
  }
}

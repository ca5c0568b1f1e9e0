/*
 * Dagger members injector for BankTransferDetailsFragment. It holds three providers, and each
 * injectMembers call takes one value from each provider and writes it straight into the fragment's
 * non-private fields presenter, appConfig and analyticsTracker.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;

public final class BankTransferDetailsFragmentMembersInjector implements dagger.MembersInjector<BankTransferDetailsFragment> {
  private final javax.inject.Provider<BankTransferDetailsPresenter> presenterProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  public BankTransferDetailsFragmentMembersInjector(
      javax.inject.Provider<BankTransferDetailsPresenter> presenterProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    // These assertions only run when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static dagger.MembersInjector<BankTransferDetailsFragment> create(
      javax.inject.Provider<BankTransferDetailsPresenter> presenterProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    return new BankTransferDetailsFragmentMembersInjector(
        presenterProvider, userRepositoryProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(BankTransferDetailsFragment instance) {  
    // Fails before any provider is asked when the target is null.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order, so a provider that throws leaves the later fields unset.
    instance.presenter = presenterProvider.get();
    instance.appConfig = userRepositoryProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}

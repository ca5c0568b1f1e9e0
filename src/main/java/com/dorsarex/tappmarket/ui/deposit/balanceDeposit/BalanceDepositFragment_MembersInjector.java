/*
 * Fills BalanceDepositFragment's injected fields from two Dagger providers, one for the analytics
 * tracker and one for the presenter. The providers are checked and kept at construction, and each
 * injectMembers call reads both of them again.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector for {@link BalanceDepositFragment}.
 */
public final class BalanceDepositFragment_MembersInjector implements MembersInjector<BalanceDepositFragment> {

	private final Provider<AnalyticsTracker> analyticsTrackerProvider;
	private final Provider<BalanceDepositPresenter> presenterProvider;

	public BalanceDepositFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<BalanceDepositPresenter> presenterProvider) {
		// These asserts only run when the JVM has assertions enabled; otherwise a null provider
		// surfaces at the first injection.
		assert analyticsTrackerProvider != null;
		this.analyticsTrackerProvider = analyticsTrackerProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<BalanceDepositFragment> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<BalanceDepositPresenter>
			presenterProvider) {
		return new BalanceDepositFragment_MembersInjector(analyticsTrackerProvider, presenterProvider);
	}

	@Override
	public void injectMembers(BalanceDepositFragment instance) {
		// A null fragment is rejected up front, so no provider is asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// The AnalyticsTracker provider fills the analyticsTracker field.
			instance.analyticsTracker = analyticsTrackerProvider.get();
			// A fresh get() call on every injection: whether the fragment gets a new presenter
			// depends on the provider's scope.
			instance.presenter = presenterProvider.get();
		}
	}
}

package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector for {@link BalanceDepositFragment}.
 */
public final class BalanceDepositFragment_MembersInjector implements MembersInjector<BalanceDepositFragment> {

	private final Provider<AnalyticsTracker> clientProvider;
	private final Provider<BalanceDepositPresenter> presenterProvider;

	public BalanceDepositFragment_MembersInjector(Provider<AnalyticsTracker> clientProvider, Provider<BalanceDepositPresenter> presenterProvider) {
		assert clientProvider != null;
		this.clientProvider = clientProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<BalanceDepositFragment> create(Provider<AnalyticsTracker> clientProvider, Provider<BalanceDepositPresenter>
			presenterProvider) {
		return new BalanceDepositFragment_MembersInjector(clientProvider, presenterProvider);
	}

	@Override
	public void injectMembers(BalanceDepositFragment instance) {
		// Explicit null check, because injecting into a null instance is a caller error.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// The AnalyticsTracker provider fills the analyticsTracker field.
			instance.analyticsTracker = clientProvider.get();
			instance.presenter = presenterProvider.get();
		}
	}
}

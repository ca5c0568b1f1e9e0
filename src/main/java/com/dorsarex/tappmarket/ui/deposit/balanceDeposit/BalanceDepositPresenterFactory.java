/*
 * Builds BalanceDepositPresenter for Dagger from two providers, the network service and the user
 * repository. Both get() and newPresenter create the presenter by pulling a value from each
 * provider at that moment.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link BalanceDepositPresenter}.
 */
public final class BalanceDepositPresenterFactory implements Factory<BalanceDepositPresenter> {

	private final Provider<TappMarketService> tappMarketServiceProvider;
	private final Provider<UserRepository> userRepositoryProvider;

	public BalanceDepositPresenterFactory(Provider<TappMarketService> tappMarketServiceProvider, Provider<UserRepository>
			userRepositoryProvider) {
		// These asserts are only checked when the JVM has assertions enabled.
		assert tappMarketServiceProvider != null;
		this.tappMarketServiceProvider = tappMarketServiceProvider;
		assert userRepositoryProvider != null;
		this.userRepositoryProvider = userRepositoryProvider;
	}

	public static Factory<BalanceDepositPresenter> create(Provider<TappMarketService> tappMarketServiceProvider, Provider<UserRepository>
			userRepositoryProvider) {
		return new BalanceDepositPresenterFactory(tappMarketServiceProvider, userRepositoryProvider);
	}

	/**
	 * The providers are read on every call and a new presenter is always constructed, so callers
	 * never share one through this factory.
	 */
	public BalanceDepositPresenter newPresenter() {
		return new BalanceDepositPresenter(tappMarketServiceProvider.get(), userRepositoryProvider.get());
	}

	@Override
	public BalanceDepositPresenter get() {
		// Dagger's entry point simply delegates, so both paths build presenters the same way.
		return newPresenter();
	}
}

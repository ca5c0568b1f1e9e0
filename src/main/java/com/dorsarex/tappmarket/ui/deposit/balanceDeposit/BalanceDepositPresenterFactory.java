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
	private final Provider<UserRepository> applicationProvider;

	public BalanceDepositPresenterFactory(Provider<TappMarketService> tappMarketServiceProvider, Provider<UserRepository>
			applicationProvider) {
		// These asserts only run when assertions are enabled, so a null provider is otherwise
		// stored and only fails later, at get().
		assert tappMarketServiceProvider != null;
		this.tappMarketServiceProvider = tappMarketServiceProvider;
		assert applicationProvider != null;
		this.applicationProvider = applicationProvider;
	}

	public static Factory<BalanceDepositPresenter> create(Provider<TappMarketService> tappMarketServiceProvider, Provider<UserRepository>
			applicationProvider) {
		return new BalanceDepositPresenterFactory(tappMarketServiceProvider, applicationProvider);
	}

	/**
	 * Each call fetches fresh dependencies from both providers and builds a new presenter, so no
	 * presenter instance is cached here.
	 */
	public BalanceDepositPresenter newPresenter() {
		return new BalanceDepositPresenter(tappMarketServiceProvider.get(), applicationProvider.get());
	}

	@Override
	public BalanceDepositPresenter get() {
		return newPresenter();
	}
}

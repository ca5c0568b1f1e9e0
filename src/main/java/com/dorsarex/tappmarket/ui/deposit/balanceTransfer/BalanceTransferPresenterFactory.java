/*
 * Dagger factory for the presenter. Each get calls newPresenter, which builds a new
 * BalanceTransferPresenter on the service taken from the provider, so two injections never share
 * form state.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceTransfer;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceTransferPresenterFactory implements
    Factory<BalanceTransferPresenter> {

  private final Provider<TappMarketService> serviceProvider;

  public BalanceTransferPresenterFactory(Provider<TappMarketService> serviceProvider) {
    // The assert is checked only when assertions are enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static Factory<BalanceTransferPresenter> create(
      Provider<TappMarketService> serviceProvider) {
    return new BalanceTransferPresenterFactory(serviceProvider);
  }

  /**
   * Creates a new presenter backed by the provided service.
   */
  public BalanceTransferPresenter newPresenter() {
    return new BalanceTransferPresenter(serviceProvider.get());
  }

  @Override
  public BalanceTransferPresenter get() {
    return newPresenter();
  }
}

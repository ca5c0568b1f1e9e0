/*
 * A Dagger factory that builds a new presenter from the service provider's current value on every
 * get() call. DaggerBalanceTrailComponent wraps it in DoubleCheck, so its component holds a single
 * presenter.
 */
package com.dorsarex.tappmarket.balanceTrail;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BalanceTrailPresenterFactory implements Factory<BalanceTrailPresenter> {
  private final Provider<TappMarketService> serviceProvider;

  public BalanceTrailPresenterFactory(Provider<TappMarketService> serviceProvider) {  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static Factory<BalanceTrailPresenter> create(Provider<TappMarketService> serviceProvider) {  
      return new BalanceTrailPresenterFactory(serviceProvider);
  }

  @Override
  public BalanceTrailPresenter get() {  
    return new BalanceTrailPresenter(serviceProvider.get());
  }
}

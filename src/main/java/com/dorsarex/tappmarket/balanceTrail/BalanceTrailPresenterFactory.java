package com.dorsarex.tappmarket.balanceTrail;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new presenter on every get(); the component wraps it in DoubleCheck so one presenter is
 * kept for the component.
 */
public final class BalanceTrailPresenterFactory implements Factory<BalanceTrailPresenter> {
  private final Provider<TappMarketService> service;

  public BalanceTrailPresenterFactory(Provider<TappMarketService> service) {  
    assert service != null;
    this.service = service;
  }

  public static Factory<BalanceTrailPresenter> create(Provider<TappMarketService> service) {  
      return new BalanceTrailPresenterFactory(service);
  }

  @Override
  public BalanceTrailPresenter get() {  
    return new BalanceTrailPresenter(service.get());
  }
}

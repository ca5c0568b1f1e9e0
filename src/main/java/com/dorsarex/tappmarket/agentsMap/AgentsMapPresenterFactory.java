/*
 * Creates agents map presenters from the service provider; get builds a new presenter on every
 * call and asks for the service each time. The component wraps it in DoubleCheck, which keeps the
 * first presenter.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.dorsarex.tappmarket.network.TappMarketService;

public final class AgentsMapPresenterFactory implements dagger.internal.Factory {

  private final  javax.inject.Provider<TappMarketService> serviceProvider;

  public AgentsMapPresenterFactory(
      javax.inject.Provider<TappMarketService> serviceProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static dagger.internal.Factory<AgentsMapPresenter> create(
      javax.inject.Provider<TappMarketService> serviceProvider) {
    return new AgentsMapPresenterFactory(serviceProvider);
  }

  public AgentsMapPresenter newPresenter() {
    return new AgentsMapPresenter(serviceProvider.get());
  }

  @Override
  public Object get() {
    return newPresenter();
  }
}

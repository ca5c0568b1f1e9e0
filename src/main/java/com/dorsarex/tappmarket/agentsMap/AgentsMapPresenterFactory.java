package com.dorsarex.tappmarket.agentsMap;

import com.dorsarex.tappmarket.network.TappMarketService;

/**
 * Builds a new presenter each time it is called, with the service taken from the provider at that
 * moment.
 */
public final class AgentsMapPresenterFactory implements a.a.b_2 {

  private final  javax.a.a_2<TappMarketService> serviceProvider;

  public AgentsMapPresenterFactory(
      javax.a.a_2<TappMarketService> serviceProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static a.a.b_2<AgentsMapPresenter> create(
      javax.a.a_2<TappMarketService> serviceProvider) {
    return new AgentsMapPresenterFactory(serviceProvider);
  }

  public AgentsMapPresenter newPresenter() {
    return new AgentsMapPresenter(serviceProvider.b());
  }

  @Override
  public Object b() {
    return newPresenter();
  }
}

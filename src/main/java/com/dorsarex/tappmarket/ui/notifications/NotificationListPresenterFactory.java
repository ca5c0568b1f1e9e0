/*
 * Creates a new NotificationListPresenter on every get, pulling a Context and TappMarketService
 * from its two providers each time; any sharing of the presenter depends on the caller wrapping
 * this factory.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.content.Context;

import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListPresenterFactory implements Factory<NotificationListPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<TappMarketService> serviceProvider;
  public NotificationListPresenterFactory(
      Provider<Context> contextProvider, Provider<TappMarketService> serviceProvider) {
    // These checks run only when Java assertions are enabled; otherwise null providers surface
    // later in createPresenter.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public NotificationListPresenter createPresenter() {
    return new NotificationListPresenter(contextProvider.get(), serviceProvider.get());
  }

  @Override
  public NotificationListPresenter get() {
    return createPresenter();
  }

  public static Factory<NotificationListPresenter> create(
      Provider<Context> contextProvider, Provider<TappMarketService> serviceProvider) {
    return new NotificationListPresenterFactory(contextProvider, serviceProvider);
  }
}

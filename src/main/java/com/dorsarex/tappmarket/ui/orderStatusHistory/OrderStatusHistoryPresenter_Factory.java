/*
 * Dagger factory for the presenter: it keeps one provider per constructor argument and, on each
 * get, pulls a value from every provider and builds a new OrderStatusHistoryPresenter, so this
 * factory never shares a presenter between callers.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusHistoryPresenter_Factory implements Factory {
  private final Provider<Context> contextProvider;
  private final Provider<TappMarketService> serviceProvider;
  private final Provider<SupportRepository> supportRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public OrderStatusHistoryPresenter_Factory(
          Provider<Context> contextProvider,
          Provider<TappMarketService> serviceProvider,
          Provider<SupportRepository> supportRepositoryProvider,
          Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in newInstance.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert supportRepositoryProvider != null;
    this.supportRepositoryProvider = supportRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static Factory<OrderStatusHistoryPresenter> create(
          Provider<Context> contextProvider,
          Provider<TappMarketService> serviceProvider,
          Provider<SupportRepository> supportRepositoryProvider,
          Provider<UserRepository> userRepositoryProvider) {
    return new OrderStatusHistoryPresenter_Factory(
            contextProvider, serviceProvider, supportRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Provider order must match the presenter constructor: context, service, support repository,
   * then user repository.
   */
  public OrderStatusHistoryPresenter newInstance() {
    return new OrderStatusHistoryPresenter(
            contextProvider.get(),
            serviceProvider.get(),
            supportRepositoryProvider.get(),
            userRepositoryProvider.get());
  }

  @Override
  public Object get() {
    // get is the raw Factory entry point and returns exactly what newInstance builds.
    return newInstance();
  }
}

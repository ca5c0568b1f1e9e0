package com.dorsarex.tappmarket.ui.orderStatusHistory;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), reading each provider at that moment, so instances are
 * never shared between callers.
 */
public final class OrderStatusHistoryPresenter_Factory implements Factory {
  private final Provider<Context> contextProvider;
  private final Provider<TappMarketService> serviceProvider;
  private final Provider<SupportRepository> chatServiceProvider;
  private final Provider<UserRepository> userDataProvider;

  public OrderStatusHistoryPresenter_Factory(
          Provider<Context> contextProvider,
          Provider<TappMarketService> serviceProvider,
          Provider<SupportRepository> chatServiceProvider,
          Provider<UserRepository> userDataProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails later, in
    // newInstance().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
    assert userDataProvider != null;
    this.userDataProvider = userDataProvider;
  }

  public static Factory<OrderStatusHistoryPresenter> create(
          Provider<Context> contextProvider,
          Provider<TappMarketService> serviceProvider,
          Provider<SupportRepository> chatServiceProvider,
          Provider<UserRepository> userDataProvider) {
    return new OrderStatusHistoryPresenter_Factory(
            contextProvider, serviceProvider, chatServiceProvider, userDataProvider);
  }

  public OrderStatusHistoryPresenter newInstance() {
    return new OrderStatusHistoryPresenter(
            contextProvider.get(),
            serviceProvider.get(),
            chatServiceProvider.get(),
            userDataProvider.get());
  }

  @Override
  public Object get() {
    return newInstance();
  }
}

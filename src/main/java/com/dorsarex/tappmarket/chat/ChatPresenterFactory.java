package com.dorsarex.tappmarket.chat;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new ChatPresenter each time get() is called; scoping to one instance is left to the
 * caller, as the component does with DoubleCheck.
 */
public final class ChatPresenterFactory implements Factory<ChatPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<ChatRepository> viewProvider;
  private final Provider<ChatStore> repositoryProvider;
  private final Provider<EventBus> analyticsProvider;
  private final Provider<UserRepository> userProvider;
  private final Provider<TappMarketService> serviceProvider;

  /**
   * Each provider must be non-null; the asserts only check this when assertions are enabled.
   */
  public ChatPresenterFactory(Provider<Context> contextProvider, Provider<ChatRepository> viewProvider, Provider<ChatStore> repositoryProvider, Provider<EventBus> analyticsProvider, Provider<UserRepository> userProvider, Provider<TappMarketService> serviceProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatPresenter get() {
    // Argument order must match the ChatPresenter constructor: context, chat repository, store,
    // event bus, users, service.
    return new ChatPresenter(
        contextProvider.get(), viewProvider.get(), repositoryProvider.get(), analyticsProvider.get(), userProvider.get(), serviceProvider.get());
  }

  public static Factory<ChatPresenter> create(Provider<Context> contextProvider, Provider<ChatRepository> viewProvider, Provider<ChatStore> repositoryProvider, Provider<EventBus> analyticsProvider, Provider<UserRepository> userProvider, Provider<TappMarketService> serviceProvider) {
    return new ChatPresenterFactory(contextProvider, viewProvider, repositoryProvider, analyticsProvider, userProvider, serviceProvider);
  }
}

/*
 * Builds ChatPresenter instances from six injected providers. The constructor only stores the
 * providers. Each get() call pulls one value from every provider and passes them positionally to a
 * new ChatPresenter, so nothing is cached here. DaggerChatComponent wraps the result of create in
 * DoubleCheck to share one presenter.
 */
package com.dorsarex.tappmarket.chat;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatPresenterFactory implements Factory<ChatPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<ChatStore> chatStoreProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<UserRepository> userProvider;
  private final Provider<TappMarketService> serviceProvider;

  public ChatPresenterFactory(Provider<Context> contextProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<UserRepository> userProvider, Provider<TappMarketService> serviceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and the failure appears as a NullPointerException on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert chatStoreProvider != null;
    this.chatStoreProvider = chatStoreProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatPresenter get() {
    // A fresh presenter is built on each call; the arguments are positional, in the order context,
    // chat repository, chat store, event bus, user repository, service.
    return new ChatPresenter(
        contextProvider.get(), chatRepositoryProvider.get(), chatStoreProvider.get(), eventBusProvider.get(), userProvider.get(), serviceProvider.get());
  }

  public static Factory<ChatPresenter> create(Provider<Context> contextProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<UserRepository> userProvider, Provider<TappMarketService> serviceProvider) {
    return new ChatPresenterFactory(contextProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, userProvider, serviceProvider);
  }
}

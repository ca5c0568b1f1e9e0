package com.dorsarex.tappmarket.chat;

import android.content.Context;

import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new presenter on every get(), with nothing cached here.
 */
public final class SupportChatPresenter_Factory implements Factory<SupportChatPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TappMarketService> serviceProvider;

  private final Provider<SupportRepository> chatControllerProvider;

  private final Provider<SupportIssueStore> repositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public SupportChatPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<SupportRepository> chatControllerProvider,
      Provider<SupportIssueStore> repositoryProvider,
      Provider<EventBus> eventBusProvider) { 
    // These checks run only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert chatControllerProvider != null;
    this.chatControllerProvider = chatControllerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SupportChatPresenter get() {  
    return new SupportChatPresenter(
        contextProvider.get(), serviceProvider.get(), chatControllerProvider.get(), repositoryProvider.get(), eventBusProvider.get());
  }

  public static Factory<SupportChatPresenter> create(
      Provider<Context> contextProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<SupportRepository> chatControllerProvider,
      Provider<SupportIssueStore> repositoryProvider,
      Provider<EventBus> eventBusProvider) { 
    return new SupportChatPresenter_Factory(
        contextProvider, serviceProvider, chatControllerProvider, repositoryProvider, eventBusProvider);
  }
}

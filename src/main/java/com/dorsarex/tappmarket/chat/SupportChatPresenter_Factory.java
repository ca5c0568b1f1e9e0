/*
 * Builds a new SupportChatPresenter on every get(), pulling the context, service, repository,
 * issue store and event bus from their Providers in constructor order. It holds only providers and
 * no presenter, so it does not reuse instances; any sharing must come from whatever wraps it.
 * create and the public constructor are equivalent ways to obtain it.
 */
package com.dorsarex.tappmarket.chat;

import android.content.Context;

import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SupportChatPresenter_Factory implements Factory<SupportChatPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TappMarketService> serviceProvider;

  private final Provider<SupportRepository> supportRepositoryProvider;

  private final Provider<SupportIssueStore> supportIssueStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  public SupportChatPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<EventBus> eventBusProvider) { 
    // These asserts run only with assertions enabled. Otherwise a null provider is kept and fails
    // with a NullPointerException on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert supportRepositoryProvider != null;
    this.supportRepositoryProvider = supportRepositoryProvider;
    assert supportIssueStoreProvider != null;
    this.supportIssueStoreProvider = supportIssueStoreProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SupportChatPresenter get() {  
    // Each dependency's get() is called once per presenter, so a provider that builds new objects
    // gives every presenter its own copy.
    return new SupportChatPresenter(
        contextProvider.get(), serviceProvider.get(), supportRepositoryProvider.get(), supportIssueStoreProvider.get(), eventBusProvider.get());
  }

  public static Factory<SupportChatPresenter> create(
      Provider<Context> contextProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<EventBus> eventBusProvider) { 
    return new SupportChatPresenter_Factory(
        contextProvider, serviceProvider, supportRepositoryProvider, supportIssueStoreProvider, eventBusProvider);
  }
}

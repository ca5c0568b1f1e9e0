package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: every get() builds a new presenter from whatever the providers give at that
 * moment.
 */
public final class NetworkMembersViewModelFactory implements Factory<NetworkMembersPresenter> {
  private final Provider<TappMarketService> serviceProvider;

  private final Provider<ChatRepository> chatServiceProvider;

  public NetworkMembersViewModelFactory(
      Provider<TappMarketService> serviceProvider, Provider<ChatRepository> chatServiceProvider) {
    // These asserts only run when assertions are enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public NetworkMembersPresenter get() {
    return new NetworkMembersPresenter(serviceProvider.get(), chatServiceProvider.get());
  }

  public static Factory<NetworkMembersPresenter> create(
      Provider<TappMarketService> serviceProvider, Provider<ChatRepository> chatServiceProvider) {
    return new NetworkMembersViewModelFactory(serviceProvider, chatServiceProvider);
  }
}

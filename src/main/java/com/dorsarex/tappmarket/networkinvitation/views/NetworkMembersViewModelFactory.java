/*
 * Dagger factory that builds a new NetworkMembersPresenter on every get, pulling a
 * TappMarketService and a ChatRepository from their providers at that moment.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkMembersViewModelFactory implements Factory<NetworkMembersPresenter> {
  private final Provider<TappMarketService> serviceProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public NetworkMembersViewModelFactory(
      Provider<TappMarketService> serviceProvider, Provider<ChatRepository> chatRepositoryProvider) {
    // These checks are asserts, so they run only when assertions are enabled; otherwise a null
    // provider fails later, in get.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public NetworkMembersPresenter get() {
    return new NetworkMembersPresenter(serviceProvider.get(), chatRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<NetworkMembersPresenter> create(
      Provider<TappMarketService> serviceProvider, Provider<ChatRepository> chatRepositoryProvider) {
    return new NetworkMembersViewModelFactory(serviceProvider, chatRepositoryProvider);
  }
}

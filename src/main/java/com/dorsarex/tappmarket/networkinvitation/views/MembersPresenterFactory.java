/*
 * Dagger factory that builds a new MembersPresenter on each get call, taking a TappMarketService
 * and a ChatRepository from their providers at that moment rather than at construction.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembersPresenterFactory implements Factory<MembersPresenter> {
  private final Provider<TappMarketService> serviceProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public MembersPresenterFactory(
      Provider<TappMarketService> serviceProvider, Provider<ChatRepository> chatRepositoryProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider fails with
    // a NullPointerException later, in get.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public MembersPresenter get() {
    return new MembersPresenter(serviceProvider.get(), chatRepositoryProvider.get());
  }

  /**
   * Static entry point that takes the same two providers as the constructor.
   */
  public static Factory<MembersPresenter> create(
      Provider<TappMarketService> serviceProvider, Provider<ChatRepository> chatRepositoryProvider) {
    return new MembersPresenterFactory(serviceProvider, chatRepositoryProvider);
  }
}

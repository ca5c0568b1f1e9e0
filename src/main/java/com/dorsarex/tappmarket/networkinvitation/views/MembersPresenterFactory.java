package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new presenter on every get, so each injection receives its own subscription set.
 */
public final class MembersPresenterFactory implements Factory<MembersPresenter> {
  private final Provider<TappMarketService> serviceProvider;

  private final Provider<ChatRepository> chatServiceProvider;

  public MembersPresenterFactory(
      Provider<TappMarketService> serviceProvider, Provider<ChatRepository> chatServiceProvider) {
    // Checked only with assertions enabled; a null provider otherwise fails at the first get.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public MembersPresenter get() {
    return new MembersPresenter(serviceProvider.get(), chatServiceProvider.get());
  }

  public static Factory<MembersPresenter> create(
      Provider<TappMarketService> serviceProvider, Provider<ChatRepository> chatServiceProvider) {
    return new MembersPresenterFactory(serviceProvider, chatServiceProvider);
  }
}

/*
 * Dagger factory that builds a new NetworkInvitationPresenter on every get call from four
 * providers: the service, the user repository, the analytics tracker and the chat repository.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<NetworkInvitationPresenter> {
  private final Provider<TappMarketService> serviceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public PresenterFactory(
      Provider<TappMarketService> serviceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    // These checks run only with JVM assertions enabled; otherwise a null provider shows up later
    // as a NullPointerException in get.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public NetworkInvitationPresenter get() {
    // The arguments follow the NetworkInvitationPresenter constructor: service, user repository,
    // analytics tracker, then chat repository. Every provider is resolved again on each call, so
    // unscoped bindings give each presenter its own instances.
    return new NetworkInvitationPresenter(
        serviceProvider.get(),
        userRepositoryProvider.get(),
        analyticsTrackerProvider.get(),
        chatRepositoryProvider.get());
  }

  /**
   * Static entry point that takes the providers in the constructor's order.
   */
  public static Factory<NetworkInvitationPresenter> create(
      Provider<TappMarketService> serviceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new PresenterFactory(
        serviceProvider, userRepositoryProvider, analyticsTrackerProvider, chatRepositoryProvider);
  }
}

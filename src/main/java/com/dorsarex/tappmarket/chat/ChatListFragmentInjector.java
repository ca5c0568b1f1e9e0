package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation.
 *
 */
public final class ChatListFragmentInjector implements MembersInjector<ChatListFragment> {
  private final Provider<ChatListPresenter> presenterProvider;

  private final Provider<UserRepository> appProvider;

  private final Provider<AnalyticsTracker> networkProvider;

  public ChatListFragmentInjector(
      Provider<ChatListPresenter> presenterProvider,
      Provider<UserRepository> appProvider,
      Provider<AnalyticsTracker> networkProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection requests a fresh value from its provider, so sharing between fragments
    // depends on how the providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.sessionManager = appProvider.get();
    instance.analytics = networkProvider.get();
  }

  public static MembersInjector<ChatListFragment> create(
      Provider<ChatListPresenter> presenterProvider,
      Provider<UserRepository> appProvider,
      Provider<AnalyticsTracker> networkProvider) {
    return new ChatListFragmentInjector(presenterProvider, appProvider, networkProvider);
  }
}

/*
 * Fills the presenter, sessionManager and analytics fields of a ChatListFragment from three
 * providers stored at construction. Each injectMembers call asks every provider afresh, so whether
 * fragments share an object depends on provider scoping. create only forwards its arguments to the
 * constructor.
 */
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

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ChatListFragmentInjector(
      Provider<ChatListPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts are active only when assertions are enabled; otherwise a null provider shows
    // up as a NullPointerException at its first get() in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if a get() throws, the fields after it stay unassigned.
    instance.presenter = presenterProvider.get();
    instance.sessionManager = userRepositoryProvider.get();
    instance.analytics = analyticsTrackerProvider.get();
  }

  public static MembersInjector<ChatListFragment> create(
      Provider<ChatListPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ChatListFragmentInjector(presenterProvider, userRepositoryProvider, analyticsTrackerProvider);
  }
}

/*
 * Fills the presenter, analytics tracker and user repository fields of an agents map fragment from
 * three providers. The component builds one injector through create and calls injectMembers for
 * each fragment it injects. Every call asks each provider for a value, so whether the fragment
 * gets a shared or a fresh object depends on how that provider was wrapped.
 */
package com.dorsarex.tappmarket.agentsMap;

/**
 * MembersInjector for AgentsMapFragment. Injects dependencies.
 */

public final class AgentsMapFragmentMembersInjector implements dagger.MembersInjector<AgentsMapFragment> {

  private final javax.inject.Provider<com.dorsarex.tappmarket.analytics.AnalyticsTracker> analyticsTrackerProvider;

  private final javax.inject.Provider<AgentsMapPresenter> presenterProvider;

  private final javax.inject.Provider<com.dorsarex.tappmarket.application.UserRepository> userRepositoryProvider;

  public AgentsMapFragmentMembersInjector(
      javax.inject.Provider<AgentsMapPresenter> presenterProvider,
      javax.inject.Provider<com.dorsarex.tappmarket.analytics.AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<com.dorsarex.tappmarket.application.UserRepository> userRepositoryProvider) {
    // The asserts check only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and fails later, at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static dagger.MembersInjector<AgentsMapFragment> create(
      javax.inject.Provider<AgentsMapPresenter> presenterProvider,
      javax.inject.Provider<com.dorsarex.tappmarket.analytics.AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<com.dorsarex.tappmarket.application.UserRepository> userRepositoryProvider) {
    return new AgentsMapFragmentMembersInjector(presenterProvider, analyticsTrackerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(AgentsMapFragment instance) {
    // A null fragment fails at once with a message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }
}

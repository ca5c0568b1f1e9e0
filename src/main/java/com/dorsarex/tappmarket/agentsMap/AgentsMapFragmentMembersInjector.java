package com.dorsarex.tappmarket.agentsMap;

/**
 * MembersInjector for AgentsMapFragment. Injects dependencies.
 */

public final class AgentsMapFragmentMembersInjector implements dagger.MembersInjector<AgentsMapFragment> {

  private final javax.inject.Provider<com.dorsarex.tappmarket.analytics.AnalyticsTracker> applicationProvider;

  private final javax.inject.Provider<AgentsMapPresenter> presenterProvider;

  private final javax.inject.Provider<com.dorsarex.tappmarket.application.UserRepository> assetManagerProvider;

  public AgentsMapFragmentMembersInjector(
      javax.inject.Provider<AgentsMapPresenter> presenterProvider,
      javax.inject.Provider<com.dorsarex.tappmarket.analytics.AnalyticsTracker> applicationProvider,
      javax.inject.Provider<com.dorsarex.tappmarket.application.UserRepository> assetManagerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert assetManagerProvider != null;
    this.assetManagerProvider = assetManagerProvider;
  }

  public static dagger.MembersInjector<AgentsMapFragment> create(
      javax.inject.Provider<AgentsMapPresenter> presenterProvider,
      javax.inject.Provider<com.dorsarex.tappmarket.analytics.AnalyticsTracker> applicationProvider,
      javax.inject.Provider<com.dorsarex.tappmarket.application.UserRepository> dbHelperProvider) {
    return new AgentsMapFragmentMembersInjector(presenterProvider, applicationProvider, dbHelperProvider);
  }

  @Override
  public void injectMembers(AgentsMapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field names do not match the provider names: agentRepository takes the presenter provider,
    // historyTracker the tracker, userSession the repository.
    instance.agentRepository = presenterProvider.get();
    instance.historyTracker = applicationProvider.get();
    instance.userSession = assetManagerProvider.get();
  }
}

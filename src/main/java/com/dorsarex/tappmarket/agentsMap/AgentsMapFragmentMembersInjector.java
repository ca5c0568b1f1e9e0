package com.dorsarex.tappmarket.agentsMap;

/**
 * MembersInjector for AgentsMapFragment. Injects dependencies.
 */

public final class AgentsMapFragmentMembersInjector implements a.a_2<AgentsMapFragment> {

  private final javax.a.a_2<com.dorsarex.tappmarket.analytics.AnalyticsTracker> applicationProvider;

  private final javax.a.a_2<AgentsMapPresenter> presenterProvider;

  private final javax.a.a_2<com.dorsarex.tappmarket.application.UserRepository> assetManagerProvider;

  public AgentsMapFragmentMembersInjector(
      javax.a.a_2<AgentsMapPresenter> presenterProvider,
      javax.a.a_2<com.dorsarex.tappmarket.analytics.AnalyticsTracker> applicationProvider,
      javax.a.a_2<com.dorsarex.tappmarket.application.UserRepository> assetManagerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert assetManagerProvider != null;
    this.assetManagerProvider = assetManagerProvider;
  }

  public static a.a_2<AgentsMapFragment> create(
      javax.a.a_2<AgentsMapPresenter> presenterProvider,
      javax.a.a_2<com.dorsarex.tappmarket.analytics.AnalyticsTracker> applicationProvider,
      javax.a.a_2<com.dorsarex.tappmarket.application.UserRepository> dbHelperProvider) {
    return new AgentsMapFragmentMembersInjector(presenterProvider, applicationProvider, dbHelperProvider);
  }

  @Override
  public void a(AgentsMapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field names do not match the provider names: agentRepository takes the presenter provider,
    // historyTracker the tracker, userSession the repository.
    instance.agentRepository = presenterProvider.b();
    instance.historyTracker = applicationProvider.b();
    instance.userSession = assetManagerProvider.b();
  }
}

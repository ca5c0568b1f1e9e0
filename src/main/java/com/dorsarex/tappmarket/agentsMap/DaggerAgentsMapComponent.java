/*
 * Wires the agents map feature from an application component. The builder requires that component,
 * and initialize builds providers for the service, tracker and user repository that each call the
 * matching getter, a cached presenter provider on top of the service, and the fragment members
 * injector. inject hands each fragment to that injector. Because the presenter provider is cached
 * per component, every fragment injected through one component shares one presenter, while the
 * other three values are fetched from the application component on each injection.
 */
package com.dorsarex.tappmarket.agentsMap;

import com.dorsarex.tappmarket.network.TappMarketService;

public final class DaggerAgentsMapComponent implements AgentsMapInjector {

  private javax.inject.Provider<TappMarketService> serviceProvider;

  private javax.inject.Provider<AgentsMapPresenter> presenterProvider;

  private javax.inject.Provider<com.dorsarex.tappmarket.analytics.AnalyticsTracker> trackerProvider;

  private javax.inject.Provider<com.dorsarex.tappmarket.application.UserRepository> userRepositoryProvider;

  private dagger.MembersInjector<AgentsMapFragment> agentsMapFragmentMembersInjector;

  private DaggerAgentsMapComponent(DaggerAgentsMapComponentBuilder builder) {
    // The builder is non-null here because this private constructor is called only from build,
    // after build's own check.
    assert builder != null;
    initialize(builder);
  }

  public static DaggerAgentsMapComponentBuilder builder() {
    return new DaggerAgentsMapComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DaggerAgentsMapComponentBuilder builder) {
  
    this.serviceProvider = new dagger.internal.Factory<TappMarketService>() {
      // The application component is read from the builder when the factory is created, so a later
      // change to the builder does not reach it.
      private final com.dorsarex.tappmarket.application.AppComponent applicationComponent = builder.applicationComponent;
      @Override
      public TappMarketService get() {
        return provideTappMarketService();
      }
  
      public TappMarketService provideTappMarketService(){
        // A null from the application component fails here with this message instead of reaching
        // the fragment.
        return dagger.internal.Preconditions.checkNotNull(
            applicationComponent.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
      };
    };
  
    // DoubleCheck builds the presenter on the first get and returns that same instance afterwards.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(AgentsMapPresenterFactory.create(serviceProvider));
  
    this.trackerProvider = new dagger.internal.Factory<com.dorsarex.tappmarket.analytics.AnalyticsTracker>() {
      private final com.dorsarex.tappmarket.application.AppComponent applicationComponent = builder.applicationComponent;
      @Override
      public com.dorsarex.tappmarket.analytics.AnalyticsTracker get() {
        return provideTracker();
      }
  
      public com.dorsarex.tappmarket.analytics.AnalyticsTracker provideTracker(){
        // The tracker is taken from getAnalyticsTracker on the application component, not from a tracker
        // getter.
        return dagger.internal.Preconditions.checkNotNull(
            applicationComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
      };
    };
  
    this.userRepositoryProvider = new dagger.internal.Factory<com.dorsarex.tappmarket.application.UserRepository>() {
      private final com.dorsarex.tappmarket.application.AppComponent applicationComponent = builder.applicationComponent;
      @Override
      public com.dorsarex.tappmarket.application.UserRepository get() {
        return provideUserRepository();
      }
  
      public com.dorsarex.tappmarket.application.UserRepository provideUserRepository(){
        return dagger.internal.Preconditions.checkNotNull(
            applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      };
    };
  
    // The injector takes the three providers built above, so they must be assigned before this
    // line.
    this.agentsMapFragmentMembersInjector = AgentsMapFragmentMembersInjector.create(presenterProvider, trackerProvider, userRepositoryProvider);
  }

  @Override
  public void inject(AgentsMapFragment agentsMapFragment) {
    agentsMapFragmentMembersInjector.injectMembers(agentsMapFragment);
  }

  public static final class DaggerAgentsMapComponentBuilder {
    private com.dorsarex.tappmarket.application.AppComponent applicationComponent;
  
    private DaggerAgentsMapComponentBuilder() {
    }
  
    public AgentsMapInjector build() {
      // build refuses to run until applicationComponent has been set, and the setter rejects null.
      if (applicationComponent == null) {
        throw new IllegalStateException(com.dorsarex.tappmarket.application.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAgentsMapComponent(this);
    }
  
    public DaggerAgentsMapComponentBuilder applicationComponent(com.dorsarex.tappmarket.application.AppComponent applicationComponent) {
      this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

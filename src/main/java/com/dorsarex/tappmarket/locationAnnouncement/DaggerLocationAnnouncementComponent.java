/*
 * Wires the location-announcement screens to objects exposed by the app-wide AppComponent, using
 * Dagger providers and members injectors. Builder collects the AppComponent, defaults the module
 * and constructs the component, whose constructor runs initialize once to build every provider.
 * Eleven providers pull shared services from the AppComponent on each get, and a twelfth supplies
 * the Context. Together they feed a single cached presenter provider and the activity injectors.
 * inject then copies these dependencies into a GetStartedActivity or a MyLocationActivity, and of
 * the two only MyLocationActivity also receives the presenter.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.content.Context;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

public final class DaggerLocationAnnouncementComponent implements ActivityInjector {
  /**
   * Each provider field is assigned once in initialize. They are fields so the injectors and the
   * presenter factory built later in initialize share the same provider objects.
   */
  private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  private javax.inject.Provider<UserRepository> userRepositoryProvider;

  private javax.inject.Provider<AppConfig> appConfigProvider;

  private javax.inject.Provider<TappMarketService> tappMarketServiceProvider;

  private javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider;

  private javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;

  private javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider;

  private javax.inject.Provider<ChatRepository> chatRepositoryProvider;

  private javax.inject.Provider<ChatStore> chatStoreProvider;

  private javax.inject.Provider<EventBus> eventBusProvider;

  private javax.inject.Provider<ShoppingBasket> basketProvider;

  /**
   * Fills a GetStartedActivity with the eleven shared services; it takes no presenter.
   */
  private dagger.MembersInjector<GetStartedActivity>
      getStartedInjector;

  private javax.inject.Provider<Context> contextProvider;

  /**
   * Presenter provider wrapped in DoubleCheck, so the first get creates the presenter and every
   * later get from this component returns that same object.
   */
  private javax.inject.Provider<LocationAnnouncementContract.Presenter> geoProvider;

  /**
   * Fills a MyLocationActivity with the eleven shared services plus the cached presenter from
   * geoProvider.
   */
  private dagger.MembersInjector<MyLocationActivity> myLocationInjector;

  /**
   * Built from the same eleven providers as getStartedInjector.
   */
  private dagger.MembersInjector<SetOpeningHoursActivity>
      openingHoursInjector;

  /**
   * Private so instances come only from Builder.build, which has already checked that appComponent
   * is set.
   */
  private DaggerLocationAnnouncementComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: set appComponent on the returned Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider below looks up its dependency from the app component on every call to get(), so
    // no instance is cached here and the component's own scoping decides reuse.
    this.analyticsTrackerProvider =
        new dagger.internal.Factory<AnalyticsTracker>() {
          // Reads the Builder's AppComponent when the factory is created, so later changes to the
          // Builder do not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnalyticsTracker get() {
            // Preconditions.checkNotNull throws NullPointerException with this message if the
            // AppComponent hands back null, so a missing dependency fails at this get rather than
            // later in the activity.
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getAnalyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new dagger.internal.Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appConfigProvider =
        new dagger.internal.Factory<AppConfig>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppConfig get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getAppConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tappMarketServiceProvider =
        new dagger.internal.Factory<TappMarketService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TappMarketService get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.activityCallbacksProvider =
        new dagger.internal.Factory<ActivityCallbacks>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ActivityCallbacks get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getActivityCallbacks(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.catalogRepositoryProvider =
        new dagger.internal.Factory<CatalogRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CatalogRepository get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getCatalogRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.supportIssueStoreProvider =
        new dagger.internal.Factory<SupportIssueStore>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SupportIssueStore get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getSupportIssueStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatRepositoryProvider =
        new dagger.internal.Factory<ChatRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChatRepository get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getChatRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatStoreProvider =
        new dagger.internal.Factory<ChatStore>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChatStore get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getChatStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new dagger.internal.Factory<EventBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventBus get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getEventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.basketProvider =
        new dagger.internal.Factory<ShoppingBasket>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ShoppingBasket get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getShoppingBasket(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Placed after all eleven service providers because create receives them as arguments; a
    // provider assigned later would be passed here as null.
    this.getStartedInjector =
        GetStartedActivityMembersInjector.create(
            analyticsTrackerProvider,
            userRepositoryProvider,
            appConfigProvider,
            tappMarketServiceProvider,
            activityCallbacksProvider,
            catalogRepositoryProvider,
            supportIssueStoreProvider,
            chatRepositoryProvider,
            chatStoreProvider,
            eventBusProvider,
            basketProvider);

    // Context is needed only by the presenter factory below, so it is set up just before that
    // factory.
    this.contextProvider =
        new dagger.internal.Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // contextProvider and the other four providers must already be assigned, or create would
    // receive null. module comes from the Builder, where build gives it a default.
    this.geoProvider =
        dagger.internal.DoubleCheck.provider(
            LocationAnnouncementModuleProvidePresenterFactory.create(
                builder.module,
                contextProvider,
                tappMarketServiceProvider,
                eventBusProvider,
                userRepositoryProvider,
                analyticsTrackerProvider));

    // Needs geoProvider assigned first; the presenter is the twelfth argument, beyond the shared
    // services.
    this.myLocationInjector =
        LocationActivityInjector.create(
            analyticsTrackerProvider,
            userRepositoryProvider,
            appConfigProvider,
            tappMarketServiceProvider,
            activityCallbacksProvider,
            catalogRepositoryProvider,
            supportIssueStoreProvider,
            chatRepositoryProvider,
            chatStoreProvider,
            eventBusProvider,
            basketProvider,
            geoProvider);

    this.openingHoursInjector =
        SetOpeningHoursActivityMembersInjector.create(
            analyticsTrackerProvider,
            userRepositoryProvider,
            appConfigProvider,
            tappMarketServiceProvider,
            activityCallbacksProvider,
            catalogRepositoryProvider,
            supportIssueStoreProvider,
            chatRepositoryProvider,
            chatStoreProvider,
            eventBusProvider,
            basketProvider);
  }

  /**
   * Populates the activity's injectable fields from the shared providers.
   */
  @Override
  public void inject(GetStartedActivity activity) {
    getStartedInjector.injectMembers(activity);
  }

  /**
   * Populates the activity, including its presenter; repeated injections through this component
   * hand over the same presenter instance.
   */
  @Override
  public void inject(MyLocationActivity activity) {
    myLocationInjector.injectMembers(activity);
  }

  /**
   * Collects inputs for one component. build may be called more than once, and each call gives a
   * new component with its own presenter.
   */
  public static final class Builder {
    /**
     * No setter exists for this field, so it stays null until the first build fills it with a new
     * LocationAnnouncementModule.
     */
    private LocationAnnouncementModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects null at once with NullPointerException and returns this, so calls can be chained.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException naming AppComponent when appComponent was never set; the
     * module default is applied before that check.
     */
    public ActivityInjector build() {
      if (module == null) {
        this.module = new LocationAnnouncementModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.dorsarex.tappmarket.application.AppComponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerLocationAnnouncementComponent(this);
    }
  }
}

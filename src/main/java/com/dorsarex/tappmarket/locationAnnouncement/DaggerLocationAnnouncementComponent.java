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
  private javax.a.a_2<AnalyticsTracker> sessionProvider;

  private javax.a.a_2<UserRepository> applicationProvider;

  private javax.a.a_2<AppConfig> userProvider;

  private javax.a.a_2<TappMarketService> apiServiceProvider;

  private javax.a.a_2<ActivityCallbacks> locationRepositoryProvider;

  private javax.a.a_2<CatalogRepository> shareRepositoryProvider;

  private javax.a.a_2<SupportIssueStore> chatRepositoryProvider;

  private javax.a.a_2<ChatRepository> chatApiProvider;

  private javax.a.a_2<ChatStore> chatSenderProvider;

  private javax.a.a_2<EventBus> basketRepositoryProvider;

  private javax.a.a_2<ShoppingBasket> basketProvider;

  private a.a_2<GetStartedActivity>
      getStartedInjector;

  private javax.a.a_2<Context> contextProvider;

  private javax.a.a_2<LocationAnnouncementContract.Presenter> geoProvider;

  private a.a_2<MyLocationActivity> myLocationInjector;

  private a.a_2<SetOpeningHoursActivity>
      openingHoursInjector;

  /**
   * Only reached through Builder.build(), which has already checked that appComponent is set.
   */
  private DaggerLocationAnnouncementComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider below looks up its dependency from the app component on every call to b(), so
    // no instance is cached here and the component's own scoping decides reuse.
    this.sessionProvider =
        new a.a.b_2<AnalyticsTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnalyticsTracker b() {
            // A null from the app component fails fast here with this message instead of surfacing
            // later inside an activity.
            return a.a.d.a(
                appComponent.getUserStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.applicationProvider =
        new a.a.b_2<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository b() {
            return a.a.d.a(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userProvider =
        new a.a.b_2<AppConfig>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppConfig b() {
            return a.a.d.a(
                appComponent.getAnalytics(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiServiceProvider =
        new a.a.b_2<TappMarketService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TappMarketService b() {
            return a.a.d.a(
                appComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationRepositoryProvider =
        new a.a.b_2<ActivityCallbacks>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ActivityCallbacks b() {
            return a.a.d.a(
                appComponent.getPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.shareRepositoryProvider =
        new a.a.b_2<CatalogRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CatalogRepository b() {
            return a.a.d.a(
                appComponent.getDeviceInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatRepositoryProvider =
        new a.a.b_2<SupportIssueStore>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SupportIssueStore b() {
            return a.a.d.a(
                appComponent.getChatRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatApiProvider =
        new a.a.b_2<ChatRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChatRepository b() {
            return a.a.d.a(
                appComponent.getChatSocketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatSenderProvider =
        new a.a.b_2<ChatStore>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChatStore b() {
            return a.a.d.a(
                appComponent.getChatStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.basketRepositoryProvider =
        new a.a.b_2<EventBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventBus b() {
            return a.a.d.a(
                appComponent.getSubscriptionManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.basketProvider =
        new a.a.b_2<ShoppingBasket>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ShoppingBasket b() {
            return a.a.d.a(
                appComponent.getShoppingBasket(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built after the eleven app-level providers because create() takes them as arguments; moving
    // this above them would pass nulls.
    this.getStartedInjector =
        GetStartedActivityMembersInjector.create(
            sessionProvider,
            applicationProvider,
            userProvider,
            apiServiceProvider,
            locationRepositoryProvider,
            shareRepositoryProvider,
            chatRepositoryProvider,
            chatApiProvider,
            chatSenderProvider,
            basketRepositoryProvider,
            basketProvider);

    this.contextProvider =
        new a.a.b_2<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context b() {
            return a.a.d.a(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter factory is wrapped so one presenter instance is shared per component, which
    // lets it keep its state across activity recreation.
    this.geoProvider =
        a.a.a_2.a(
            LocationAnnouncementModuleProvidePresenterFactory.create(
                builder.module,
                contextProvider,
                apiServiceProvider,
                basketRepositoryProvider,
                applicationProvider,
                sessionProvider));

    // Same eleven providers as the other injectors plus geoProvider, so this must come after
    // geoProvider is assigned.
    this.myLocationInjector =
        LocationActivityInjector.create(
            sessionProvider,
            applicationProvider,
            userProvider,
            apiServiceProvider,
            locationRepositoryProvider,
            shareRepositoryProvider,
            chatRepositoryProvider,
            chatApiProvider,
            chatSenderProvider,
            basketRepositoryProvider,
            basketProvider,
            geoProvider);

    // No inject method on this class uses openingHoursInjector, so SetOpeningHoursActivity gets no
    // members from this component.
    this.openingHoursInjector =
        SetOpeningHoursActivityMembersInjector.create(
            sessionProvider,
            applicationProvider,
            userProvider,
            apiServiceProvider,
            locationRepositoryProvider,
            shareRepositoryProvider,
            chatRepositoryProvider,
            chatApiProvider,
            chatSenderProvider,
            basketRepositoryProvider,
            basketProvider);
  }

  @Override
  public void inject(GetStartedActivity activity) {
    getStartedInjector.a(activity);
  }

  @Override
  public void inject(MyLocationActivity activity) {
    myLocationInjector.a(activity);
  }

  public static final class Builder {
    private LocationAnnouncementModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Rejects a null argument immediately, so build() can only fail for a component that was
      // never supplied.
      this.appComponent = a.a.d.a(appComponent);
      return this;
    }

    /**
     * The module is optional and gets a default instance; the app component is required and
     * build() throws if it was never set.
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

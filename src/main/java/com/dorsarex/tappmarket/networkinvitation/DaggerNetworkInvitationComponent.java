/*
 * Builds an AcceptActivityCallback that injects AcceptNetworkInvitationActivity instances using
 * dependencies exposed by an AppComponent. The Builder collects a
 * NetworkInvitationPresenterFactory module and an AppComponent, and build refuses to proceed
 * unless both are set. The constructor runs initialize once, which wraps each AppComponent getter
 * in a Factory and creates the presenter provider from the module and three of those factories. It
 * then passes all twelve providers to AcceptNetworkInvitationActivity_MembersInjector.create.
 * After that, bindActivity only delegates to the injector, so every call reads the AppComponent
 * getters again and asks the presenter provider again.
 */
package com.dorsarex.tappmarket.networkinvitation;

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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNetworkInvitationComponent implements AcceptActivityCallback {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<TappMarketService> serviceProvider;

  private Provider<ActivityCallbacks> activityCallbacksProvider;

  private Provider<CatalogRepository> catalogRepositoryProvider;

  private Provider<SupportIssueStore> supportIssueStoreProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<ChatStore> chatStoreProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<ShoppingBasket> basketProvider;

  private Provider<NetworkInvitationPresenter> presenterProvider;

  /**
   * Created once in initialize and reused by every bindActivity call.
   */
  private MembersInjector<AcceptNetworkInvitationActivity> acceptInvitationMembersInjector;

  /**
   * The constructor is private, so only Builder.build can create an instance, and only after both
   * of its checks pass.
   */
  private DaggerNetworkInvitationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.analyticsTrackerProvider =
        new Factory<AnalyticsTracker>() {
          // Each anonymous Factory copies builder.appComponent into its own final field at
          // creation, so later reassignment of the Builder's field does not reach it.
          private final AppComponent component = builder.appComponent;

          @Override
          public AnalyticsTracker get() {
            // checkNotNull throws a NullPointerException with this message when the getter returns
            // null, so a missing dependency surfaces at get() time, during injection, not at build
            // time.
            return Preconditions.checkNotNull(
                component.getAnalyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                component.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appConfigProvider =
        new Factory<AppConfig>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public AppConfig get() {
            return Preconditions.checkNotNull(
                component.getAppConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceProvider =
        new Factory<TappMarketService>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public TappMarketService get() {
            return Preconditions.checkNotNull(
                component.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.activityCallbacksProvider =
        new Factory<ActivityCallbacks>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public ActivityCallbacks get() {
            return Preconditions.checkNotNull(
                component.getActivityCallbacks(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.catalogRepositoryProvider =
        new Factory<CatalogRepository>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public CatalogRepository get() {
            return Preconditions.checkNotNull(
                component.getCatalogRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.supportIssueStoreProvider =
        new Factory<SupportIssueStore>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public SupportIssueStore get() {
            return Preconditions.checkNotNull(
                component.getSupportIssueStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatRepositoryProvider =
        new Factory<ChatRepository>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public ChatRepository get() {
            return Preconditions.checkNotNull(
                component.getChatRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatStoreProvider =
        new Factory<ChatStore>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public ChatStore get() {
            return Preconditions.checkNotNull(
                component.getChatStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                component.getEventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.basketProvider =
        new Factory<ShoppingBasket>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public ShoppingBasket get() {
            return Preconditions.checkNotNull(
                component.getShoppingBasket(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This must come after serviceProvider, analyticsTrackerProvider and userRepositoryProvider
    // are assigned, because it is handed their current field values; if placed earlier, it would
    // receive nulls.
    this.presenterProvider =
        NetworkInvitationPresenter_Factory.create(
            builder.module, serviceProvider, analyticsTrackerProvider, userRepositoryProvider);

    // This comes last so that every provider field it receives is already assigned; the injector
    // stores the providers and fetches nothing until bindActivity.
    this.acceptInvitationMembersInjector =
        AcceptNetworkInvitationActivity_MembersInjector.create(
            analyticsTrackerProvider,
            userRepositoryProvider,
            appConfigProvider,
            serviceProvider,
            activityCallbacksProvider,
            catalogRepositoryProvider,
            supportIssueStoreProvider,
            chatRepositoryProvider,
            chatStoreProvider,
            eventBusProvider,
            basketProvider,
            presenterProvider);
  }

  @Override
  public void bindActivity(AcceptNetworkInvitationActivity activity) {
    // A null activity makes injectMembers throw a NullPointerException.
    acceptInvitationMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NetworkInvitationPresenterFactory module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null arguments, so these checks only fail when a setter was never
     * called; the IllegalStateException message names the missing type.
     */
    public AcceptActivityCallback build() {
      if (module == null) {
        throw new IllegalStateException(
            NetworkInvitationPresenterFactory.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetworkInvitationComponent(this);
    }

    public Builder module(NetworkInvitationPresenterFactory module) {
      // A null argument throws at once; calling module more than once keeps the last value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the dependency graph for DeepLinkActivity with Dagger. The order of calls is builder(),
 * then applicationComponent(...), then build(), then inject(activity). The constructor creates
 * eleven uncached Factory providers, and each get() calls the matching AppComponent getter again
 * and rejects a null. All of these providers go into one DeepLinkActivityMembersInjector, and
 * inject() only delegates to it.
 */
package com.dorsarex.tappmarket.deeplink;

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

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Component for injecting DeepLinkActivity. Every dependency is drawn from the AppComponent passed
 * to the builder.
 */
public final class DaggerDeepLinkComponent implements DeepLinkComponent {

  /**
   * Each provider field is assigned once in initialize and then handed to the injector. None of
   * them stores an instance, so each get() returns whatever the AppComponent getter yields at that
   * moment.
   */
  private Provider< AnalyticsTracker > analyticsTrackerProvider;

  private Provider< UserRepository > userRepositoryProvider;

  private Provider< AppConfig > appConfigProvider;

  private Provider< TappMarketService > serviceProvider;

  private Provider< ActivityCallbacks > activityCallbacksProvider;

  private Provider< CatalogRepository > catalogRepositoryProvider;

  private Provider< SupportIssueStore > supportIssueStoreProvider;

  private Provider< ChatRepository > chatRepositoryProvider;

  private Provider< ChatStore > chatStoreProvider;

  private Provider< EventBus > eventBusProvider;

  private Provider< ShoppingBasket > shoppingBasketProvider;

  /**
   * This field is built last in initialize, because create takes every provider as an argument.
   */
  private MembersInjector< DeepLinkActivity > injector;

  /**
   * The constructor is reached only through DaggerDeepLinkComponentBuilder.build(), which has
   * already rejected a missing AppComponent. The assert only runs when assertions are enabled.
   */
  private DaggerDeepLinkComponent(DaggerDeepLinkComponentBuilder builder) {

    assert builder != null;
    initialize(builder);
  }

  /**
   * This is the only way to obtain a builder, because the builder's constructor is private.
   */
  public static DaggerDeepLinkComponentBuilder builder() {
    return new DaggerDeepLinkComponentBuilder();
  }

  /**
   * Each anonymous Factory copies builder.applicationComponent into its own field when it is
   * created. Setting a new AppComponent on the builder after build() therefore does not change
   * this component.
   */
  private void initialize(final DaggerDeepLinkComponentBuilder builder) {

    this.analyticsTrackerProvider =
        new Factory< AnalyticsTracker >() {
          // AnalyticsTracker comes from getAnalyticsTracker(), not from a method named for analytics.
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AnalyticsTracker get() {
            // A null from the AppComponent getter throws NullPointerException with this message
            // when get() is called, not when build() runs. The same rule applies in every factory
            // below.
            return Preconditions.checkNotNull(
                appComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory< UserRepository >() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appConfigProvider =
        new Factory< AppConfig >() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AppConfig get() {
            // AppConfig comes from getAppConfig().
            return Preconditions.checkNotNull(
                appComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // TappMarketService is stored under the name serviceProvider. The injector assigns it to the
    // activity's marketService field.
    this.serviceProvider =
        new Factory< TappMarketService >() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public TappMarketService get() {
            return Preconditions.checkNotNull(
                appComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.activityCallbacksProvider =
        new Factory< ActivityCallbacks >() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public ActivityCallbacks get() {
            // ActivityCallbacks comes from getActivityCallbacks().
            return Preconditions.checkNotNull(
                appComponent.getActivityCallbacks(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.catalogRepositoryProvider =
        new Factory< CatalogRepository >() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public CatalogRepository get() {
            // CatalogRepository comes from getCatalogRepository().
            return Preconditions.checkNotNull(
                appComponent.getCatalogRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.supportIssueStoreProvider =
        new Factory< SupportIssueStore >() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public SupportIssueStore get() {
            return Preconditions.checkNotNull(
                appComponent.getSupportIssueStore(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatRepositoryProvider =
        new Factory< ChatRepository >() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public ChatRepository get() {
            // ChatRepository comes from getChatRepository().
            return Preconditions.checkNotNull(
                appComponent.getChatRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatStoreProvider =
        new Factory< ChatStore >() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public ChatStore get() {
            return Preconditions.checkNotNull(
                appComponent.getChatStore(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory< EventBus >() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            // EventBus comes from getEventBus().
            return Preconditions.checkNotNull(
                appComponent.getEventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.shoppingBasketProvider =
        new Factory< ShoppingBasket >() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public ShoppingBasket get() {
            return Preconditions.checkNotNull(
                appComponent.getShoppingBasket(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The eleven arguments all have distinct Provider types, so a swapped order fails to compile
    // instead of injecting the wrong object.
    this.injector =
        DeepLinkActivityMembersInjector.create(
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
            shoppingBasketProvider);
  }

  /**
   * Every call runs injectMembers again, which calls each provider's get() again, so a second
   * injection pulls fresh values from the AppComponent.
   */
  @Override
  public void inject(DeepLinkActivity activity) {
    injector.injectMembers(activity);
  }

  /**
   * This is a fluent builder. applicationComponent must be called before build().
   */
  public static final class DaggerDeepLinkComponentBuilder {
    private AppComponent applicationComponent;

    private DaggerDeepLinkComponentBuilder() {}

    public DaggerDeepLinkComponentBuilder applicationComponent(AppComponent applicationComponent) {
      // A null argument is rejected here at once, so the field is either unset or non-null.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public DeepLinkComponent build() {
      // Calling build() without applicationComponent throws, for example with
      // "com.dorsarex.tappmarket.application.AppComponent must be set".
      if (applicationComponent == null) {
        throw new IllegalStateException(
            com.dorsarex.tappmarket.application.AppComponent.class.getCanonicalName()
                + " must be set");
      }
      // The component reads the builder only while it is being constructed.
      return new DaggerDeepLinkComponent(this);
    }
  }
}

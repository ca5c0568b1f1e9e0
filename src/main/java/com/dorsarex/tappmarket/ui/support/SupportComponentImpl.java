/*
 * Builds the dependency graph for SupportRequestActivity on top of an AppComponent. The Builder
 * takes the application component, build() checks that it was set, and the constructor runs
 * initialize once to create every provider. Twelve of the providers simply forward to AppComponent
 * getters. The presenter provider is the one piece built here, and it is memoized per component
 * instance. All the providers except the support repository's are then handed to
 * SupportRequestActivityMembersInjector, and inject() uses that injector to fill the activity's
 * fields.
 */
package com.dorsarex.tappmarket.ui.support;

import static dagger.internal.Preconditions.checkNotNull;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds one provider per dependency of SupportRequestActivity.
 */
public final class SupportComponentImpl implements SupportComponent {
  /**
   * Set once in initialize. Apart from the presenter provider, each forwards get() to the matching
   * AppComponent getter with no caching, so every call asks the application component again.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<UserRepository> userProvider;
  private Provider<AppConfig> appConfigProvider;
  private Provider<TappMarketService> tappMarketServiceProvider;
  private Provider<ActivityCallbacks> activityCallbacksProvider;
  private Provider<CatalogRepository> catalogRepositoryProvider;
  private Provider<SupportIssueStore> supportIssueStoreProvider;
  private Provider<ChatRepository> chatRepositoryProvider;
  private Provider<ChatStore> chatStoreProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<ShoppingBasket> basketProvider;
  /**
   * Not passed to the injector directly; it only feeds the presenter factory.
   */
  private Provider<SupportRepository> supportRepositoryProvider;
  /**
   * Memoized: the first get() creates the presenter, and later calls on this component return that
   * same instance.
   */
  private Provider<SupportPresenter> supportPresenterProvider;
  /**
   * Built last in initialize from the provider fields above, and used by inject().
   */
  private MembersInjector<SupportRequestActivity> supportRequestInjector;

  private SupportComponentImpl(Builder builder) {  
    // Only checked when assertions are enabled; build() always passes itself, with its application
    // component already set.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider field must be assigned before a later step reads it. The create
   * methods receive the field's current value, so an unassigned field would pass null.
   */
  private void initialize(final Builder builder) {  
    this.analyticsTrackerProvider = 
        new Factory<AnalyticsTracker>() {
          // Copied when the factory is created, so a later setApplicationComponent call on the
          // same builder does not change this provider.
          private final AppComponent applicationComponent = builder.applicationComponent;
          @Override
          public AnalyticsTracker get() {  
            // checkNotNull throws NullPointerException with this message if the application
            // component returns null; the same holds for every forwarding factory below.
            return checkNotNull(applicationComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userProvider = 
        new Factory<UserRepository>() {
          private final AppComponent applicationComponent = builder.applicationComponent;
          @Override
          public UserRepository get() {  
            return checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appConfigProvider = 
        new Factory<AppConfig>() {
          private final AppComponent applicationComponent = builder.applicationComponent;
          @Override
          public AppConfig get() {  
            return checkNotNull(applicationComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.tappMarketServiceProvider = 
        new Factory<TappMarketService>() {
          private final AppComponent applicationComponent = builder.applicationComponent;
          @Override
          public TappMarketService get() {  
            return checkNotNull(applicationComponent.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.activityCallbacksProvider = 
        new Factory<ActivityCallbacks>() {
          private final AppComponent applicationComponent = builder.applicationComponent;
          @Override
          public ActivityCallbacks get() {  
            return checkNotNull(applicationComponent.getActivityCallbacks(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.catalogRepositoryProvider = 
        new Factory<CatalogRepository>() {
          private final AppComponent applicationComponent = builder.applicationComponent;
          @Override
          public CatalogRepository get() {  
            return checkNotNull(applicationComponent.getCatalogRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.supportIssueStoreProvider = 
        new Factory<SupportIssueStore>() {
          private final AppComponent applicationComponent = builder.applicationComponent;
          @Override
          public SupportIssueStore get() {  
            return checkNotNull(applicationComponent.getSupportIssueStore(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.chatRepositoryProvider = 
        new Factory<ChatRepository>() {
          private final AppComponent applicationComponent = builder.applicationComponent;
          @Override
          public ChatRepository get() {  
            return checkNotNull(applicationComponent.getChatRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.chatStoreProvider = 
        new Factory<ChatStore>() {
          private final AppComponent applicationComponent = builder.applicationComponent;
          @Override
          public ChatStore get() {  
            return checkNotNull(applicationComponent.getChatStore(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.eventBusProvider = 
        new Factory<EventBus>() {
          private final AppComponent applicationComponent = builder.applicationComponent;
          @Override
          public EventBus get() {  
            return checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.basketProvider = 
        new Factory<ShoppingBasket>() {
          private final AppComponent applicationComponent = builder.applicationComponent;
          @Override
          public ShoppingBasket get() {  
            return checkNotNull(applicationComponent.getShoppingBasket(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.supportRepositoryProvider = 
        new Factory<SupportRepository>() {
          private final AppComponent applicationComponent = builder.applicationComponent;
          @Override
          public SupportRepository get() {  
            return checkNotNull(applicationComponent.getSupportRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // SupportPresenterFactory makes a new presenter on each get(). DoubleCheck wraps it so this
    // component hands out a single presenter, built lazily on first use with the SupportRepository
    // it gets at that time.
    this.supportPresenterProvider = DoubleCheck.provider(SupportPresenterFactory.create(supportRepositoryProvider));
    // Each argument's type matches exactly one create parameter, so putting them in the wrong
    // order fails to compile rather than injecting the wrong object.
    this.supportRequestInjector =
        SupportRequestActivityMembersInjector.create(
            analyticsTrackerProvider,
            userProvider,
            appConfigProvider,
            tappMarketServiceProvider,
            activityCallbacksProvider,
            catalogRepositoryProvider,
            supportIssueStoreProvider,
            chatRepositoryProvider,
            chatStoreProvider,
            eventBusProvider,
            basketProvider,
            supportPresenterProvider);
  }

  /**
   * Fills every injected field of the given activity; call it before the activity reads those
   * fields. A null activity makes the injector throw NullPointerException.
   */
  public void inject(SupportRequestActivity supportRequestActivity) {  
    supportRequestInjector.injectMembers(supportRequestActivity);
  }

  /**
   * Collects the one required input before build(). The private constructor means instances come
   * only from builder().
   */
  public static final class Builder {
    private AppComponent applicationComponent;
    
    private Builder() {  
    }
    
    public Builder setApplicationComponent(AppComponent applicationComponent) {  
      // Rejects null here with NullPointerException, so build() can only fail when this method was
      // never called.
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
    
    public SupportComponent build() {  
      // Fails fast with the missing type's name, rather than letting the factories hit a null
      // component on their first get().
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SupportComponentImpl(this);
    }
  }
}

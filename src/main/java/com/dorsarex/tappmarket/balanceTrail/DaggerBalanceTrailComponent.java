/*
 * Wires the balance trail screens from an AppComponent. initialize turns each AppComponent getter
 * into a Provider that calls the getter on every get() and throws if it returns null. It also
 * builds one memoized presenter provider for fragments and hands eleven providers to the
 * activity's members injector. The component can only be made through Builder, which requires an
 * AppComponent before build. Every fragment injected through one component shares the same
 * presenter, while each new component gets its own.
 */
package com.dorsarex.tappmarket.balanceTrail;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerBalanceTrailComponent implements BalanceTrailComponent {
  private Provider<ActivityCallbacks> activityCallbacksProvider;
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<AppConfig> appConfigProvider;
  private MembersInjector<BalanceTrailTransactionActivity> balanceTrailTransactionActivityMembersInjector;
  private Provider<BalanceTrailPresenter> balanceTrailPresenterProvider;
  private Provider<CatalogRepository> catalogRepositoryProvider;
  private Provider<ChatRepository> chatRepositoryProvider;
  private Provider<ChatStore> chatStoreProvider;
  private Provider<SupportIssueStore> supportIssueStoreProvider;
  private Provider<ShoppingBasket> shoppingBasketProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<TappMarketService> tappMarketServiceProvider;
  /**
   * Injects BalanceTrailFragment's presenter from the memoized presenter provider.
   */
  private MembersInjector<BalanceTrailFragment> presenterMembersInjector;
  private Provider<UserRepository> userRepositoryProvider;

  private DaggerBalanceTrailComponent(Builder builder) {  
    assert builder != null;
    // Only reached from Builder.build, which has already checked that appComponent is set.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned first because the presenter factory and the activity injector take this field's
    // value when they are created. Moving it later would hand them null.
    this.tappMarketServiceProvider = new Factory<TappMarketService>() {
      // The AppComponent is copied when the adapter is created, so changing the builder afterwards
      // does not affect this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TappMarketService get() {
        // Asks the AppComponent on every get(). Nothing is cached at this level, so whether
        // callers share one service is up to AppComponent.
        TappMarketService provided = appComponent.getTappMarketService();
        // A null from a getter is rejected here rather than being injected.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // DoubleCheck memoizes the first get() result. Every fragment injected through this component
    // therefore receives the same presenter, and with it one shared view slot where the latest
    // attachView wins.
    this.balanceTrailPresenterProvider = DoubleCheck.provider(BalanceTrailPresenterFactory.create(tappMarketServiceProvider));
    // Must come after the line above, because it takes that provider's value when created.
    this.presenterMembersInjector = PresenterMembersInjector.create(balanceTrailPresenterProvider);

    this.analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AnalyticsTracker get() {
        // The getter names on AppComponent don't match the types they return here (getAnalyticsTracker
        // gives AnalyticsTracker, getAppConfig gives AppConfig, and so on); the types decide what
        // is wired, so match by type when changing them.
        AnalyticsTracker provided = appComponent.getAnalyticsTracker();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        UserRepository provided = appComponent.getUserRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.appConfigProvider = new Factory<AppConfig>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppConfig get() {
        AppConfig provided = appComponent.getAppConfig();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.activityCallbacksProvider = new Factory<ActivityCallbacks>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ActivityCallbacks get() {
        ActivityCallbacks provided = appComponent.getActivityCallbacks();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.catalogRepositoryProvider = new Factory<CatalogRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CatalogRepository get() {
        CatalogRepository provided = appComponent.getCatalogRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.supportIssueStoreProvider = new Factory<SupportIssueStore>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SupportIssueStore get() {
        SupportIssueStore provided = appComponent.getSupportIssueStore();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.chatRepositoryProvider = new Factory<ChatRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ChatRepository get() {
        ChatRepository provided = appComponent.getChatRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.chatStoreProvider = new Factory<ChatStore>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ChatStore get() {
        ChatStore provided = appComponent.getChatStore();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.eventBusProvider = new Factory<EventBus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public EventBus get() {
        EventBus provided = appComponent.getEventBus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.shoppingBasketProvider = new Factory<ShoppingBasket>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ShoppingBasket get() {
        ShoppingBasket provided = appComponent.getShoppingBasket();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };



    // Created last because the injector keeps the provider values passed here, so each provider
    // field must already be assigned.
    this.balanceTrailTransactionActivityMembersInjector = BalanceTrailTransactionActivityMembersInjector.create(analyticsTrackerProvider, userRepositoryProvider, appConfigProvider, tappMarketServiceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, shoppingBasketProvider);

  }

  @Override
  public void injectActivity(BalanceTrailTransactionActivity activity) {  
    // A null activity fails with a NullPointerException inside the injector.
    balanceTrailTransactionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectChild(BalanceTrailFragment fragment) {  
    // A null fragment fails with a NullPointerException inside the injector.
    presenterMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {  
    }

    public BalanceTrailComponent build() {  
      // Building without an appComponent fails here rather than at the first injection.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build makes a new component with its own memoized presenter.
      return new DaggerBalanceTrailComponent(this);
    }
     public Builder appComponent(AppComponent appComponent) {  
      // Preconditions.checkNotNull rejects null at once with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

  }
}

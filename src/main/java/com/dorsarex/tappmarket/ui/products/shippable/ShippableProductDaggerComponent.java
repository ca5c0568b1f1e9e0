/*
 * Wires dependencies for the shippable product screens. Providers built from an AppComponent and a
 * ShippableProductsModule feed members injectors for the activity, its fragment and the product
 * list fragment. Builder.build checks its inputs, the constructor runs initialize once, and each
 * inject call then fills the given object's fields through the matching injector. Inside
 * initialize every provider is created before the injector that takes it. The service provider
 * comes first because both module-based providers are built on it.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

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

public final class ShippableProductDaggerComponent implements ShippableProductComponent {
  /**
   * Every provider and injector field is assigned only in initialize.
   */
  private Provider<TappMarketService> tappMarketServiceProvider;

  private Provider<ShippableProductsStore.Factory> presenterProvider;

  private MembersInjector<ShippableProductListFragment> productListFragmentInjector;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AppConfig> configProvider;

  private Provider<ActivityCallbacks> activityCallbacksProvider;

  private Provider<CatalogRepository> catalogRepositoryProvider;

  private Provider<SupportIssueStore> supportIssueStoreProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<ChatStore> chatStoreProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<ShoppingBasket> basketProvider;

  private Provider<ShippableProductContract.ShippableProductPresenter> shippingPresenterProvider;

  private MembersInjector<ShippableProductActivity> activityInjector;

  private MembersInjector<ShippableProductFragment> fragmentInjector;

  private ShippableProductDaggerComponent(Builder builder) {
    // This check runs only when Java assertions are enabled; build always passes this.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: set applicationComponent on the returned Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.tappMarketServiceProvider =
        new Factory<TappMarketService>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public TappMarketService get() {
            // checkNotNull turns a null from the getter into a NullPointerException with this
            // message, instead of injecting null.
            return Preconditions.checkNotNull(
                appComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built from the module and the service provider, and used only by the list fragment injector
    // below.
    this.presenterProvider = ProductsViewModelFactory.create(builder.module, tappMarketServiceProvider);

    this.productListFragmentInjector = ShippableProductListFragmentInjector.create(presenterProvider);

    // Each remaining AppComponent-backed factory follows the same capture-and-check pattern as the
    // service factory.
    analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNull(
                appComponent.getAnalyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Supplies AppConfig from getAppConfig(), so the declared type, not the getter name, decides
    // what is injected.
    configProvider = new Factory<AppConfig>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNull(
                appComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    activityCallbacksProvider = new Factory<ActivityCallbacks>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public ActivityCallbacks get() {
        return Preconditions.checkNotNull(
                appComponent.getActivityCallbacks(), "Cannot return null from a non-@Nullable component method");
      }
    };

    catalogRepositoryProvider = new Factory<CatalogRepository>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public CatalogRepository get() {
        return Preconditions.checkNotNull(
                appComponent.getCatalogRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    supportIssueStoreProvider = new Factory<SupportIssueStore>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public SupportIssueStore get() {
        return Preconditions.checkNotNull(
                appComponent.getSupportIssueStore(), "Cannot return null from a non-@Nullable component method");
      }
    };

    chatRepositoryProvider = new Factory<ChatRepository>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public ChatRepository get() {
        return Preconditions.checkNotNull(
                appComponent.getChatRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    chatStoreProvider = new Factory<ChatStore>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public ChatStore get() {
        return Preconditions.checkNotNull(
                appComponent.getChatStore(), "Cannot return null from a non-@Nullable component method");
      }
    };

    eventBusProvider = new Factory<EventBus>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
                appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    basketProvider = new Factory<ShoppingBasket>() {
      private final AppComponent appComponent = builder.applicationComponent;

      @Override
      public ShoppingBasket get() {
        return Preconditions.checkNotNull(
                appComponent.getShoppingBasket(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Also built from the module and the service provider; it is the presenter supplied to the
    // activity injector.
    this.shippingPresenterProvider = ProductsServiceFactory.create(builder.module, tappMarketServiceProvider);

    // Takes twelve providers in the order of create's parameters. The activity is the only target
    // given the service, config, chat and support issue providers directly.
    this.activityInjector =
        ShippableProductActivityMembersInjectorFactory.create(analyticsTrackerProvider, userRepositoryProvider, configProvider, tappMarketServiceProvider,
                activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider,
                basketProvider, shippingPresenterProvider);

    // The fragment receives only the analytics tracker and the basket.
    this.fragmentInjector =
        ShippableProductFragmentMembersInjectorFactory.create(
                analyticsTrackerProvider,
                basketProvider
                );
  }

  /**
   * Delegates to the activity injector, which draws each dependency from its provider at injection
   * time.
   */
  @Override
  public void inject(ShippableProductActivity activity) {
    activityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShippableProductFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShippableProductListFragment fragment) {
    productListFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ShippableProductsModule module;

    private AppComponent applicationComponent;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * The Builder has no setter for module, so build always creates a fresh
     * ShippableProductsModule here.
     */
    public ShippableProductComponent build() {
      if (module == null) {
        this.module = new ShippableProductsModule();
      }
      // A missing AppComponent fails here, at build time, rather than at the first injection.
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ShippableProductDaggerComponent(this);
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      // A null argument is rejected at once, so applicationComponent can be null at build only if
      // it was never set.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

/*
 * Wires the shopping basket screen's dependencies on top of an AppComponent. Builder holds the app
 * component, creates a ShoppingBasketModule if none is set, and refuses to build without the app
 * component. initialize wraps each app-level getter in a provider and hands those providers to the
 * activity injector, the two module factories and the fragment injector. The two inject methods
 * just delegate to those injectors. Every provider is made once per component, but none caches its
 * value, so each inject call queries the AppComponent again.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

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
import com.dorsarex.tappmarket.ui.products.order.OrderStatusPresenter;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class ShoppingBasketComponent implements ShoppingBasketActivityInjector {
    /**
     * These fields are assigned only in initialize, which the constructor runs once, so they do
     * not change after construction.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;
    private MembersInjector<ShoppingBasketActivity> membersInjector;
    private MembersInjector<ShoppingBasketFragment> fragmentInjector;
    private Provider<ShoppingBasketDataLoader> shoppingBasketDataLoaderProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<ShoppingBasket> basketProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<TappMarketService> serviceProvider;
    private Provider<CatalogRepository> repositoryProvider;
    private Provider<SupportIssueStore> supportIssueStoreProvider;
    private Provider<OrderStatusPresenter> orderProvider;
    private Provider<ChatStore> chatStoreProvider;
    private Provider<ChatRepository> chatRepositoryProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<UserRepository> userRepositoryProvider;

    private ShoppingBasketComponent(Builder builder) {
        assert builder != null;
        // initialize reads builder.applicationComponent and builder.module, so the builder must be
        // fully set before this runs; build makes sure the app component is non-null.
        initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each anonymous factory copies the app component into its own field while initialize
        // runs, so later changes to the builder do not reach providers already made.
        this.analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
            private final AppComponent applicationComponent = builder.applicationComponent;

            @Override
            public AnalyticsTracker get() {
                // A null from the app component fails here with this message at lookup time, not
                // when the component is built.
                return checkNotNull(applicationComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserRepository get() {
                return checkNotNull(applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appConfigProvider = new Factory<AppConfig>() {
            private final AppComponent applicationComponent = builder.applicationComponent;
            @Override
            public AppConfig get() {
                return checkNotNull(applicationComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.serviceProvider = new Factory<TappMarketService>() {
            private final AppComponent applicationComponent = builder.applicationComponent;

            @Override
            public TappMarketService get() {
                return checkNotNull(applicationComponent.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.activityCallbacksProvider = new Factory<ActivityCallbacks>() {
            private final AppComponent applicationComponent = builder.applicationComponent;

            @Override
            public ActivityCallbacks get() {
                return checkNotNull(applicationComponent.getActivityCallbacks(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.repositoryProvider = new Factory<CatalogRepository>() {
            private final AppComponent applicationComponent = builder.applicationComponent;
            @Override
            public CatalogRepository get() {
                return checkNotNull(applicationComponent.getCatalogRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.supportIssueStoreProvider = new Factory<SupportIssueStore>() {
            private final AppComponent applicationComponent = builder.applicationComponent;
            @Override
            public SupportIssueStore get() {
                return checkNotNull(applicationComponent.getSupportIssueStore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.chatRepositoryProvider = new Factory<ChatRepository>() {
            private final AppComponent applicationComponent = builder.applicationComponent;
            @Override
            public ChatRepository get() {
                return checkNotNull(applicationComponent.getChatRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.chatStoreProvider = new Factory<ChatStore>() {
            private final AppComponent applicationComponent = builder.applicationComponent;
            @Override
            public ChatStore get() {
                return checkNotNull(applicationComponent.getChatStore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.eventBusProvider = new Factory<EventBus>() {
            private final AppComponent applicationComponent = builder.applicationComponent;
            @Override
            public EventBus get() {
                return checkNotNull(applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.basketProvider = new Factory<ShoppingBasket>() {
            private final AppComponent applicationComponent = builder.applicationComponent;
            @Override
            public ShoppingBasket get() {
                return checkNotNull(applicationComponent.getShoppingBasket(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The providers are given in the exact parameter order of
        // ShoppingBasketActivityMembersInjector.create, one to one across all eleven.
        this.membersInjector = ShoppingBasketActivityMembersInjector.create(analyticsTrackerProvider, userRepositoryProvider, appConfigProvider, serviceProvider, activityCallbacksProvider, repositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, basketProvider);
        // Both module factories use userRepositoryProvider, so they must be created after it and
        // before the fragment injector that consumes them.
        this.shoppingBasketDataLoaderProvider = PresenterFactory.create(builder.module, userRepositoryProvider);
        // The order presenter factory also needs serviceProvider, so it shares the same lookup
        // path to the app component.
        this.orderProvider = OrderManagerFactory.create(builder.module, serviceProvider, userRepositoryProvider);

        // The fragment injector receives the basket, user repository, data loader, order presenter
        // and analytics providers, in that argument order.
        this.fragmentInjector = ShoppingBasketFragment_MembersInjector.create(basketProvider, userRepositoryProvider, shoppingBasketDataLoaderProvider, orderProvider, analyticsTrackerProvider);

    }


    @Override
    public void inject(ShoppingBasketActivity activity) {
        // Only delegates; the activity's fields are set by ShoppingBasketActivityMembersInjector.
        membersInjector.injectMembers(activity);
    }

    public void inject(ShoppingBasketFragment shoppingBasketFragment) {
        // Each call reruns the fragment injector that initialize built once.
        fragmentInjector.injectMembers(shoppingBasketFragment);
    }

    /**
     * Get a builder, set applicationComponent, then call build; skipping the setter makes build
     * throw.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * No method in the builder sets module, so build always creates a new ShoppingBasketModule.
     */
    public static final class Builder {
        private ShoppingBasketModule module;
        private AppComponent applicationComponent;

        private Builder() {
        }

        public ShoppingBasketActivityInjector build() {
            if (module == null) {
                this.module = new ShoppingBasketModule();
            }
            if (applicationComponent == null) {
                // A missing app component makes build throw an error naming the AppComponent
                // class, instead of returning a component whose providers would fail later.
                throw new IllegalStateException(com.dorsarex.tappmarket.application.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ShoppingBasketComponent(this);
        }

        public Builder applicationComponent(AppComponent applicationComponent) {
            // checkNotNull rejects null at once, so passing null fails here rather than in build.
            this.applicationComponent = checkNotNull(applicationComponent);
            return this;
        }
    }
}

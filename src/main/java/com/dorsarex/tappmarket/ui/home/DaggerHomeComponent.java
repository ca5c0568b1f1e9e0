/*
 * Builds the home screen's dependencies from an application-level AppComponent and injects them
 * into HomeActivity. The Builder takes the AppComponent, and build creates the component.
 * initialize turns each AppComponent getter into a Provider and adds a memoized PurchasePresenter
 * provider built on the service provider. It passes all of them to HomeActivity_MembersInjector,
 * which inject runs against the activity. The application component must be set before build, or
 * build throws.
 */
package com.dorsarex.tappmarket.ui.home;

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

public final class DaggerHomeComponent implements HomeComponent {
    /**
     * One provider per dependency. All but presenterProvider forward to the AppComponent on every
     * get and keep no instance of their own.
     */
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<ActivityCallbacks> activityCallbacksProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<CatalogRepository> catalogRepositoryProvider;
    private Provider<TappMarketService> serviceProvider;
    private Provider<SupportIssueStore> supportIssueStoreProvider;
    private Provider<ChatRepository> chatRepositoryProvider;
    private Provider<ChatStore> chatStoreProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<ShoppingBasket> basketProvider;
    private Provider<PurchasePresenter> presenterProvider;
    private MembersInjector<HomeActivity> injectorProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that the
     * application component is present.
     */
    private DaggerHomeComponent(Builder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every anonymous Factory copies builder.applicationComponent in its instance initializer, so
     * the providers keep working after the Builder is dropped.
     */
    private void initialize(final Builder builder) {
        this.analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.applicationComponent;
            }

            @Override
            public AnalyticsTracker get() {
                // checkNotNull turns a null from the AppComponent getter into a
                // NullPointerException that carries this message, instead of passing null on to
                // the activity.
                return Preconditions.checkNotNull(this.appComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Same forwarding pattern as the analytics tracker provider, with getUserRepository as the
        // backing getter.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.applicationComponent;
            }

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(this.appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appConfigProvider = new Factory<AppConfig>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.applicationComponent;
            }

            @Override
            public AppConfig get() {
                // The AppConfig provider is backed by getAppConfig, and later ones by
                // getActivityCallbacks, getCatalogRepository, getChatRepository and getEventBus.
                return Preconditions.checkNotNull(this.appComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The service provider also feeds PurchasePresenter_Factory, so the presenter and the
        // activity's marketService come from the same getter.
        this.serviceProvider = new Factory<TappMarketService>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.applicationComponent;
            }

            @Override
            public TappMarketService get() {
                return Preconditions.checkNotNull(this.appComponent.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.activityCallbacksProvider = new Factory<ActivityCallbacks>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.applicationComponent;
            }

            @Override
            public ActivityCallbacks get() {
                return Preconditions.checkNotNull(this.appComponent.getActivityCallbacks(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.catalogRepositoryProvider = new Factory<CatalogRepository>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.applicationComponent;
            }

            @Override
            public CatalogRepository get() {
                return Preconditions.checkNotNull(this.appComponent.getCatalogRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The SupportIssueStore, ChatStore and ShoppingBasket providers follow the same pattern,
        // each backed by its own getter.
        this.supportIssueStoreProvider = new Factory<SupportIssueStore>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.applicationComponent;
            }

            @Override
            public SupportIssueStore get() {
                return Preconditions.checkNotNull(this.appComponent.getSupportIssueStore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.chatRepositoryProvider = new Factory<ChatRepository>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.applicationComponent;
            }

            @Override
            public ChatRepository get() {
                return Preconditions.checkNotNull(this.appComponent.getChatRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.chatStoreProvider = new Factory<ChatStore>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.applicationComponent;
            }

            @Override
            public ChatStore get() {
                return Preconditions.checkNotNull(this.appComponent.getChatStore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.eventBusProvider = new Factory<EventBus>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.applicationComponent;
            }

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.basketProvider = new Factory<ShoppingBasket>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.applicationComponent;
            }

            @Override
            public ShoppingBasket get() {
                return Preconditions.checkNotNull(this.appComponent.getShoppingBasket(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The presenter is scoped, so one instance is shared per component.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(PurchasePresenter_Factory.create(this.serviceProvider));
        // The arguments must follow the parameter order of HomeActivity_MembersInjector.create:
        // analytics, user repository, app config, service, activity callbacks, catalog, support
        // issues, chat repository, chat store, event bus, basket, presenter.
        this.injectorProvider = HomeActivity_MembersInjector.create(this.analyticsTrackerProvider, this.userRepositoryProvider, this.appConfigProvider, this.serviceProvider, this.activityCallbacksProvider, this.catalogRepositoryProvider, this.supportIssueStoreProvider, this.chatRepositoryProvider, this.chatStoreProvider, this.eventBusProvider, this.basketProvider, this.presenterProvider);
    }

    @Override
    public void inject(HomeActivity activity) {
        // Injecting the same activity twice fetches every plain provider again, but the presenter
        // stays the same instance.
        this.injectorProvider.injectMembers(activity);
    }

    public static final class Builder {
        /**
         * Required; build refuses to run while it is still null.
         */
        private AppComponent applicationComponent;

        private Builder() {
        }

        public Builder setApplicationComponent(AppComponent applicationComponent) {
            // Passing null throws a NullPointerException here rather than failing later in build.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * If setApplicationComponent was never called, this throws an IllegalStateException whose
         * message is the AppComponent canonical name followed by " must be set".
         */
        public HomeComponent build() {
            if (this.applicationComponent != null) {
                return new DaggerHomeComponent(this);
            }
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
    }
}

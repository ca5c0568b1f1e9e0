/*
 * Wires the app's object graph: initialize turns every dependency into a Provider, and each
 * AppComponent getter just calls get on the matching one. Most providers are wrapped in
 * DoubleCheck, so the first get builds the object together with whatever it depends on, and later
 * calls return that same instance. What gets built, and when, follows demand rather than the order
 * of assignment: asking for AppConfig, for example, pulls in the user repository, the service, the
 * HTTP client and the token store along the way. The Builder collects the context holder and
 * modules, fills in default modules, and hands itself to the constructor, whose only step is to
 * call initialize.
 */
package com.dorsarex.tappmarket.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.injection.ActivityCallbacksFactory;
import com.dorsarex.tappmarket.application.injection.ActivityCallbacksModule;
import com.dorsarex.tappmarket.application.injection.AnalyticsTrackerFactory;
import com.dorsarex.tappmarket.application.injection.AppContextHolder;
import com.dorsarex.tappmarket.application.injection.AppModule;
import com.dorsarex.tappmarket.application.injection.CallbackManagerFactory;
import com.dorsarex.tappmarket.application.injection.FacebookModule;
import com.dorsarex.tappmarket.application.injection.ImagePrefetcherFactory;
import com.dorsarex.tappmarket.application.injection.OkHttpClientFactory;
import com.dorsarex.tappmarket.application.injection.ShoppingBasketFactory;
import com.dorsarex.tappmarket.application.injection.TappMarketServiceFactory;
import com.dorsarex.tappmarket.application.injection.UserStoreFactory;
import com.dorsarex.tappmarket.catalog.CatalogCache;
import com.dorsarex.tappmarket.catalog.CatalogCacheFactory;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepositoryFactory;
import com.dorsarex.tappmarket.catalog.ImagePrefetcher;
import com.dorsarex.tappmarket.chat.schedule.SupportRepositoryFactory;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepositoryFactory;
import com.dorsarex.tappmarket.chat.schedule.SupportSubscribeSchedulerFactory;
import com.dorsarex.tappmarket.chat.schedule.ChatMainSchedulerFactory;
import com.dorsarex.tappmarket.chat.schedule.SchedulerModule;
import com.dorsarex.tappmarket.chat.schedule.SupportObserveSchedulerFactory;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatIoSchedulerFactory;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.database.DatabaseHelperFactory;
import com.dorsarex.tappmarket.database.TappMarketDatabase;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.events.EventBusProvider;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.ui.categories.NestedCategoryItemsFragment;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import rx.Scheduler;

/**
 * The application's component, written in the style of Dagger's generated code. Everything it
 * hands out is a singleton of the process (DoubleCheck), built on first use.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * These three providers are not wrapped in DoubleCheck, so every get asks the AppContextHolder
     * again, and whatever it returns is used without any caching here.
     */
    private Provider<Application> applicationProvider;
    private Provider<Context> contextProvider;
    private Provider<SharedPreferences> preferencesProvider;

    /**
     * Every provider from here down is assigned exactly once, in initialize, and then read by the
     * getters and by other providers; none of them is ever reassigned.
     */
    private Provider<TokenStore> tokenStoreProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<TappMarketService> tappMarketServiceProvider;
    private Provider<UserStore> userStoreProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ActivityCallbacks> activityCallbacksProvider;
    private Provider<com.facebook.CallbackManager> callbackManagerProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<TappMarketDatabase> databaseProvider;
    private Provider<SupportIssueStore> supportIssueStoreProvider;
    private Provider<ChatStore> chatStoreProvider;
    /**
     * Four scheduler providers are kept apart so that support and chat work can run on different
     * threads; all four come from the same SchedulerModule.
     */
    private Provider<Scheduler> supportSubscribeSchedulerProvider;
    private Provider<Scheduler> supportObserveSchedulerProvider;
    private Provider<Scheduler> chatIoSchedulerProvider;
    private Provider<Scheduler> chatMainSchedulerProvider;
    private Provider<SupportRepository> supportRepositoryProvider;
    private Provider<ChatRepository> chatRepositoryProvider;
    private Provider<SystemClock> systemClockProvider;
    private Provider<CatalogCache> catalogCacheProvider;
    private Provider<ImagePrefetcher> imagePrefetcherProvider;
    private Provider<CatalogRepository> catalogRepositoryProvider;
    private Provider<ShoppingBasket> shoppingBasketProvider;
    private Provider<AppConfig> appConfigProvider;

    /**
     * Kept for the inject method; it is assigned in initialize like the providers.
     */
    private MembersInjector<NestedCategoryItemsFragment> nestedCategoryItemsFragmentMembersInjector;

    private DaggerAppComponent(Builder builder) {
        // The assert only runs when assertions are enabled; a null builder would otherwise fail
        // inside initialize when builder fields are read.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters wherever a provider field is passed as an argument to a create call, because
     * the field's current value is captured when the call is made. Any provider a later line
     * depends on must already be assigned by then, or null is captured. Anonymous Factory bodies,
     * by contrast, read the fields only when get runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The anonymous factories keep a reference to builder, so the AppContextHolder stays
        // reachable for the life of this component.
        this.applicationProvider = new Factory<Application>() {
            @Override
            public Application get() {
                return builder.appContextHolder.getApplication();
            }
        };

        this.contextProvider = new Factory<Context>() {
            @Override
            public Context get() {
                return builder.appContextHolder.getContext();
            }
        };

        this.preferencesProvider = new Factory<SharedPreferences>() {
            @Override
            public SharedPreferences get() {
                return builder.appContextHolder.getPreferences();
            }
        };

        // TokenStore is built here rather than by a module because its constructor only needs the
        // Context, which is read from contextProvider at first use.
        this.tokenStoreProvider = DoubleCheck.provider(new Factory<TokenStore>() {
            @Override
            public TokenStore get() {
                return new TokenStore(contextProvider.get());
            }
        });

        // This create call receives tokenStoreProvider and contextProvider as objects, so both
        // must be assigned above this line.
        this.okHttpClientProvider = DoubleCheck.provider(
                OkHttpClientFactory.create(builder.appModule, tokenStoreProvider, contextProvider));

        this.tappMarketServiceProvider = DoubleCheck.provider(
                TappMarketServiceFactory.create(builder.appModule, okHttpClientProvider));

        this.userStoreProvider = DoubleCheck.provider(
                UserStoreFactory.create(builder.appModule, contextProvider));

        this.analyticsTrackerProvider = DoubleCheck.provider(
                AnalyticsTrackerFactory.create(builder.appModule, applicationProvider));

        // The repository's five dependencies are fetched at the moment it is first built, so
        // requesting it also builds the token store, service, user store and tracker if they do
        // not exist yet.
        this.userRepositoryProvider = DoubleCheck.provider(new Factory<UserRepository>() {
            @Override
            public UserRepository get() {
                return new UserRepository(
                        contextProvider.get(),
                        tokenStoreProvider.get(),
                        tappMarketServiceProvider.get(),
                        userStoreProvider.get(),
                        analyticsTrackerProvider.get());
            }
        });

        this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksFactory.create(builder.activityCallbacksModule));

        this.callbackManagerProvider = DoubleCheck.provider(CallbackManagerFactory.create(builder.facebookModule));

        // The EventBusProvider instance is wrapped in DoubleCheck, so however many times it is
        // called, this component only ever gets one EventBus out of it.
        this.eventBusProvider = DoubleCheck.provider(EventBusProvider.getInstance());

        // The database, the support issue store and the chat store all share the preferences from
        // the holder; the two stores get the one cached database instance.
        this.databaseProvider = DoubleCheck.provider(DatabaseHelperFactory.create(
                MembersInjectors.<TappMarketDatabase>noOp(), contextProvider, preferencesProvider));

        this.supportIssueStoreProvider = DoubleCheck.provider(new Factory<SupportIssueStore>() {
            @Override
            public SupportIssueStore get() {
                return new SupportIssueStore(databaseProvider.get(), preferencesProvider.get());
            }
        });

        this.chatStoreProvider = DoubleCheck.provider(
                com.dorsarex.tappmarket.application.injection.ChatStoreFactory.create(
                        builder.appModule, databaseProvider, preferencesProvider));

        // Each scheduler is resolved once and then reused, so every call to get for the same
        // provider returns the same Scheduler instance.
        this.supportSubscribeSchedulerProvider = DoubleCheck.provider(SupportSubscribeSchedulerFactory.create(builder.schedulerModule));
        this.supportObserveSchedulerProvider = DoubleCheck.provider(SupportObserveSchedulerFactory.create(builder.schedulerModule));
        this.chatIoSchedulerProvider = DoubleCheck.provider(ChatIoSchedulerFactory.create(builder.schedulerModule));
        this.chatMainSchedulerProvider = DoubleCheck.provider(ChatMainSchedulerFactory.create(builder.schedulerModule));

        // The support repository receives providers instead of built objects, so its service,
        // store, bus and schedulers are created only when it is first requested.
        this.supportRepositoryProvider = DoubleCheck.provider(SupportRepositoryFactory.create(
                MembersInjectors.<SupportRepository>noOp(),
                contextProvider,
                supportSubscribeSchedulerProvider,
                supportObserveSchedulerProvider,
                tappMarketServiceProvider,
                supportIssueStoreProvider,
                eventBusProvider));

        // The chat repository shares tappMarketServiceProvider and eventBusProvider with the
        // support repository, so both work with the same service and bus instances.
        this.chatRepositoryProvider = DoubleCheck.provider(ChatRepositoryFactory.create(
                MembersInjectors.<ChatRepository>noOp(),
                tappMarketServiceProvider,
                chatStoreProvider,
                eventBusProvider,
                chatIoSchedulerProvider,
                chatMainSchedulerProvider));

        // A single SystemClock is shared through the provider; as the code stands,
        // CatalogCacheFactory is the only thing in this component that receives it.
        this.systemClockProvider = DoubleCheck.provider(new Factory<SystemClock>() {
            @Override
            public SystemClock get() {
                return new SystemClock();
            }
        });

        this.catalogCacheProvider = DoubleCheck.provider(CatalogCacheFactory.create(systemClockProvider));

        this.imagePrefetcherProvider = DoubleCheck.provider(
                ImagePrefetcherFactory.create(builder.appModule, contextProvider));

        // The catalog repository depends on the user repository provider, so loading the catalog
        // for the first time can build the whole user-side chain as well.
        this.catalogRepositoryProvider = DoubleCheck.provider(CatalogRepositoryFactory.create(
                contextProvider,
                tappMarketServiceProvider,
                userRepositoryProvider,
                catalogCacheProvider,
                imagePrefetcherProvider));

        this.shoppingBasketProvider = DoubleCheck.provider(
                ShoppingBasketFactory.create(builder.appModule, tappMarketServiceProvider));

        // AppConfig comes from ApplicationFactory and sits on top of the graph: the user
        // repository, service, both chat-side stores, basket, HTTP client and tracker are all
        // passed to it as providers.
        this.appConfigProvider = DoubleCheck.provider(ApplicationFactory.create(
                userRepositoryProvider,
                tappMarketServiceProvider,
                supportIssueStoreProvider,
                chatStoreProvider,
                shoppingBasketProvider,
                okHttpClientProvider,
                analyticsTrackerProvider));

        // The fragment has no injected members; the injector only keeps the generated shape.
        this.nestedCategoryItemsFragmentMembersInjector = MembersInjectors.noOp();
    }

    /**
     * The getters add no logic of their own: each call delegates to a provider, so the first call
     * may build a chain of objects and later calls return the cached one.
     */
    @Override
    public TappMarketService getTappMarketService() {
        return tappMarketServiceProvider.get();
    }

    /**
     * Uses the no-op injector assigned in initialize, so the fragment is left as it was passed in.
     */
    @Override
    public void inject(NestedCategoryItemsFragment nestedCategoryItemsFragment) {
        nestedCategoryItemsFragmentMembersInjector.injectMembers(nestedCategoryItemsFragment);
    }

    @Override
    public TokenStore getTokenStore() {
        return tokenStoreProvider.get();
    }

    @Override
    public UserRepository getUserRepository() {
        return userRepositoryProvider.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public ActivityCallbacks getActivityCallbacks() {
        return activityCallbacksProvider.get();
    }

    @Override
    public com.facebook.CallbackManager getCallbackManager() {
        return callbackManagerProvider.get();
    }

    @Override
    public EventBus getEventBus() {
        return eventBusProvider.get();
    }

    @Override
    public SupportIssueStore getSupportIssueStore() {
        return supportIssueStoreProvider.get();
    }

    @Override
    public SupportRepository getSupportRepository() {
        return supportRepositoryProvider.get();
    }

    @Override
    public ChatRepository getChatRepository() {
        return chatRepositoryProvider.get();
    }

    @Override
    public ChatStore getChatStore() {
        return chatStoreProvider.get();
    }

    @Override
    public AppConfig getAppConfig() {
        return appConfigProvider.get();
    }

    @Override
    public CatalogRepository getCatalogRepository() {
        return catalogRepositoryProvider.get();
    }

    @Override
    public OkHttpClient getHttpClient() {
        return okHttpClientProvider.get();
    }

    @Override
    public ShoppingBasket getShoppingBasket() {
        return shoppingBasketProvider.get();
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return analyticsTrackerProvider.get();
    }

    /**
     * Only the context holder and AppModule can be set from outside; the other three modules have
     * no setters and are always created by build.
     */
    public static final class Builder {
        private AppContextHolder appContextHolder;
        private AppModule appModule;
        private ActivityCallbacksModule activityCallbacksModule;
        private FacebookModule facebookModule;
        private SchedulerModule schedulerModule;

        private Builder() {
        }

        /**
         * Building without the context holder throws, so initialize must be called first.
         */
        public AppComponent build() {
            // Without the context holder, the Application, Context and preferences providers would
            // have no source, so build refuses to go on.
            if (appContextHolder == null) {
                throw new IllegalStateException(AppContextHolder.class.getCanonicalName() + " must be set");
            }
            // Any module that is still null by now is replaced with a fresh default instance
            // before the component is created.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (activityCallbacksModule == null) {
                this.activityCallbacksModule = new ActivityCallbacksModule();
            }
            if (facebookModule == null) {
                this.facebookModule = new FacebookModule();
            }
            if (schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * The holder is stored after a null check, so a null argument throws at once instead of
         * failing later in build.
         */
        public Builder initialize(AppContextHolder appContextHolder) {
            this.appContextHolder = Preconditions.checkNotNull(appContextHolder);
            return this;
        }

        /**
         * A null module is rejected here; when this method is never called, build creates a
         * default AppModule.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}

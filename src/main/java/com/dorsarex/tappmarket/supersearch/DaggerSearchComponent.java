/*
 * Dagger component that supplies SearchActivity and SearchResultsFragment with their dependencies.
 * The Builder requires an AppComponent. initialize wraps each AppComponent getter in a provider,
 * builds the scoped search and results repositories on top of those, and creates one members
 * injector per target type. injectActivity and injectSearchResultsFragment just run those
 * injectors, so the graph is set up once per component instance and reused for every injection
 * made through it.
 */
package com.dorsarex.tappmarket.supersearch;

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
import com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsFragment;
import com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsFragment_MembersInjector;
import com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsRepository;
import com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsRepositoryFactory;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

public final class DaggerSearchComponent implements SearchComponent {
    /**
     * Each AppComponent-backed provider below calls its getter again on every get() instead of
     * caching the result; whether the same object comes back depends on AppComponent. Only the two
     * repository providers are wrapped in DoubleCheck.
     */
    private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
    private javax.inject.Provider<UserRepository> userRepositoryProvider;
    private javax.inject.Provider<AppConfig> configProvider;
    private javax.inject.Provider<TappMarketService> tappMarketServiceProvider;
    private javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider;
    private javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;
    private javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider;
    private javax.inject.Provider<ChatRepository> chatRepositoryProvider;
    private javax.inject.Provider<ChatStore> chatStoreProvider;
    private javax.inject.Provider<EventBus> eventBusProvider;
    private javax.inject.Provider<ShoppingBasket> basketProvider;
    private javax.inject.Provider<SearchRepository> searchRepositoryProvider;
    private dagger.MembersInjector<SearchActivity> searchActivityInjector;
    private javax.inject.Provider<SearchResultsRepository> searchResultsRepositoryProvider;
    private dagger.MembersInjector<SearchResultsFragment> searchResultsFragmentInjector;

    /**
     * The assert runs only when Java assertions are enabled. The constructor is private and build
     * rejects a missing AppComponent, so the builder arriving here always holds one.
     */
    private DaggerSearchComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh Builder each time; SearchActivity.injectComponent chains
     * applicationComponent, build and injectActivity on it.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters here: the repository factories and injectors take the provider
     * fields' current values. Each provider must therefore be assigned before the line that passes
     * it on, or a null provider would be captured.
     */
    private void initialize(final Builder builder) {
        // Each anonymous factory copies builder.applicationComponent into its own field when it is
        // constructed, so the provider does not read the builder again later.
        this.analyticsTrackerProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.applicationComponent;

            public AnalyticsTracker get() {
                // checkNotNull throws NullPointerException with this message when AppComponent
                // returns null, so a missing dependency fails when it is requested rather than
                // later inside the screen.
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.userRepositoryProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.applicationComponent;

            public UserRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.configProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.applicationComponent;

            public AppConfig get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.getAppConfig(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };


        this.tappMarketServiceProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.applicationComponent;

            public TappMarketService get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.getTappMarketService(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };


        this.activityCallbacksProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.applicationComponent;

            public ActivityCallbacks get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.getActivityCallbacks(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };


        this.catalogRepositoryProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.applicationComponent;

            public CatalogRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.getCatalogRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };


        this.supportIssueStoreProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.applicationComponent;

            public SupportIssueStore get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.getSupportIssueStore(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };


        this.chatRepositoryProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.applicationComponent;

            public ChatRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.getChatRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };


        this.chatStoreProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.applicationComponent;

            public ChatStore get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.getChatStore(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };


        this.eventBusProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.applicationComponent;

            public EventBus get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };


        this.basketProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.applicationComponent;

            public ShoppingBasket get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.getShoppingBasket(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Wrapped by dagger.internal.DoubleCheck.provider, so the search repository and the results repository below are
        // created once per component and shared by the activity and the fragment.
        this.searchRepositoryProvider = dagger.internal.DoubleCheck.provider(SearchRepositoryFactory.create(tappMarketServiceProvider,
                        catalogRepositoryProvider, userRepositoryProvider));

        // The activity injector receives every AppComponent-backed provider plus the scoped search
        // repository. The argument order must match the parameters of
        // SearchActivityMembersInjector.create.
        this.searchActivityInjector = SearchActivityMembersInjector.create(analyticsTrackerProvider,
                userRepositoryProvider, configProvider, tappMarketServiceProvider,
                activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider,
                chatRepositoryProvider, chatStoreProvider, eventBusProvider,
                basketProvider, searchRepositoryProvider);

        // Built on searchRepositoryProvider, so the results repository uses the same search repository
        // instance.
        this.searchResultsRepositoryProvider = dagger.internal.DoubleCheck.provider(SearchResultsRepositoryFactory.create(searchRepositoryProvider));

        // The fragment injector takes only four providers; unlike the activity, it receives the
        // results repository rather than the search repository directly.
        this.searchResultsFragmentInjector = SearchResultsFragment_MembersInjector.create(analyticsTrackerProvider,
                        userRepositoryProvider, catalogRepositoryProvider, searchResultsRepositoryProvider);
    }

    @Override
    public void injectActivity(SearchActivity searchActivity) {
        // Each call reruns the injector built in initialize. Apart from what the unscoped
        // providers produce, nothing new is constructed, so repeated injection sees the same
        // scoped repositories.
        searchActivityInjector.injectMembers(searchActivity);
    }

    @Override
    public void injectSearchResultsFragment(SearchResultsFragment searchResultsFragment) {
        searchResultsFragmentInjector.injectMembers(searchResultsFragment);
    }

    /**
     * Collects the single required AppComponent; applicationComponent must be called before build.
     */
    public static final class Builder {
        private AppComponent applicationComponent;

        private Builder() {

        }

        /**
         * Passes the argument through dagger.internal.Preconditions.checkNotNull before storing it.
         */
        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public SearchComponent build() {
            // Throws IllegalStateException naming AppComponent when applicationComponent was never
            // called. The setter already rejects null, so this check only catches the missing
            // call.
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerSearchComponent(this);
        }
    }
}

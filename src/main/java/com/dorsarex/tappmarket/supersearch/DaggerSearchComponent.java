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

/**
 * Dagger component for the search screen and the results fragment; each dependency is taken from
 * the AppComponent given to the builder.
 */
public final class DaggerSearchComponent implements SearchComponent {
    /**
     * Several field names do not match their types; the types and the getters used in initialize
     * are what count.
     */
    private javax.a.a_2<AnalyticsTracker> applicationComponentProvider;
    private javax.a.a_2<UserRepository> applicationProvider;
    private javax.a.a_2<AppConfig> configProvider;
    private javax.a.a_2<TappMarketService> tappMarketServiceProvider;
    private javax.a.a_2<ActivityCallbacks> userProvider;
    private javax.a.a_2<CatalogRepository> preferencesProvider;
    private javax.a.a_2<SupportIssueStore> chatRepositoryProvider;
    private javax.a.a_2<ChatRepository> chatServiceProvider;
    private javax.a.a_2<ChatStore> chatStoreProvider;
    private javax.a.a_2<EventBus> cacheProvider;
    private javax.a.a_2<ShoppingBasket> basketProvider;
    private javax.a.a_2<SearchRepository> searchSourceProvider;
    private a.a_2<SearchActivity> searchActivityInjector;
    private javax.a.a_2<SearchResultsRepository> searchResultsInjectorProvider;
    private a.a_2<SearchResultsFragment> searchResultsFragmentInjector;

    private DaggerSearchComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider below forwards to one AppComponent getter and throws if that getter returns
     * null, so a missing app-level binding fails on first use rather than on injection.
     */
    private void initialize(final Builder builder) {
        this.applicationComponentProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.applicationComponent;

            public AnalyticsTracker get() {
                return a.a.d.a(
                        appComponent.getUserStore(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        this.applicationProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.applicationComponent;

            public UserRepository get() {
                return a.a.d.a(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        this.configProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.applicationComponent;

            public AppConfig get() {
                return a.a.d.a(
                        appComponent.getAnalytics(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };


        this.tappMarketServiceProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.applicationComponent;

            public TappMarketService get() {
                return a.a.d.a(
                        appComponent.getTappMarketService(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };


        this.userProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.applicationComponent;

            public ActivityCallbacks get() {
                return a.a.d.a(
                        appComponent.getPreferences(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };


        this.preferencesProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.applicationComponent;

            public CatalogRepository get() {
                return a.a.d.a(
                        appComponent.getDeviceInfo(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };


        this.chatRepositoryProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.applicationComponent;

            public SupportIssueStore get() {
                return a.a.d.a(
                        appComponent.getChatRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };


        this.chatServiceProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.applicationComponent;

            public ChatRepository get() {
                return a.a.d.a(
                        appComponent.getChatSocketService(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };


        this.chatStoreProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.applicationComponent;

            public ChatStore get() {
                return a.a.d.a(
                        appComponent.getChatStore(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };


        this.cacheProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.applicationComponent;

            public EventBus get() {
                return a.a.d.a(
                        appComponent.getSubscriptionManager(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };


        this.basketProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.applicationComponent;

            public ShoppingBasket get() {
                return a.a.d.a(
                        appComponent.getShoppingBasket(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        // Wrapped by a.a.a_2.a, so the search repository and the results repository below are
        // created once per component and shared by the activity and the fragment.
        this.searchSourceProvider = a.a.a_2.a(SearchRepositoryFactory.create(tappMarketServiceProvider,
                        preferencesProvider, applicationProvider));

        // Argument order must match SearchActivityMembersInjector.create; swapping providers of
        // the same generic shape would not be caught by type alone.
        this.searchActivityInjector = SearchActivityMembersInjector.create(applicationComponentProvider,
                applicationProvider, configProvider, tappMarketServiceProvider,
                userProvider, preferencesProvider, chatRepositoryProvider,
                chatServiceProvider, chatStoreProvider, cacheProvider,
                basketProvider, searchSourceProvider);

        // Built on searchSourceProvider, so the results repository uses the same search repository
        // instance.
        this.searchResultsInjectorProvider = a.a.a_2.a(SearchResultsRepositoryFactory.create(searchSourceProvider));

        this.searchResultsFragmentInjector = SearchResultsFragment_MembersInjector.create(applicationComponentProvider,
                        applicationProvider, preferencesProvider, searchResultsInjectorProvider);
    }

    @Override
    public void injectActivity(SearchActivity searchActivity) {
        searchActivityInjector.a(searchActivity);
    }

    @Override
    public void injectSearchResultsFragment(SearchResultsFragment searchResultsFragment) {
        searchResultsFragmentInjector.a(searchResultsFragment);
    }

    public static final class Builder {
        private AppComponent applicationComponent;

        private Builder() {

        }

        /**
         * Passes the argument through a.a.d.a before storing it.
         */
        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = a.a.d.a(applicationComponent);
            return this;
        }

        public SearchComponent build() {
            // build refuses to create the component without an AppComponent, because every
            // provider reads it.
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerSearchComponent(this);
        }
    }
}

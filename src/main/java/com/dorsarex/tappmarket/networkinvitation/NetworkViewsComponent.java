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
import com.dorsarex.tappmarket.networkinvitation.views.MembersPresenterFactory;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivityFactory;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkMembersActivity;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkMembersActivityFactory;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkMembersViewModelFactory;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkSearchActivity;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkSearchActivityMembersInjector;
import com.dorsarex.tappmarket.networkinvitation.views.PresenterFactory;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

/**
 * Component for the network, members and search activities. All dependencies come from the
 * Builder's AppComponent, and it also builds three presenter providers.
 */
public final class NetworkViewsComponent implements NetworkViewsInjector {
    private a.a_2<NetworkActivity> networkActivityMembersInjector;

    private javax.a.a_2<com.dorsarex.tappmarket.analytics.AnalyticsTracker> userProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.networkinvitation.views.NetworkInvitationPresenter>
        networkInvitationPresenterProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.application.UserRepository> applicationProvider;

    private javax.a.a_2<TappMarketService> tappMarketServiceProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.application.AppConfig> appConfigProvider;

    private a.a_2<NetworkMembersActivity>
        networkMembersActivityMembersInjector;

    private javax.a.a_2<com.dorsarex.tappmarket.util.ActivityCallbacks> activityCallbacksProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.networkinvitation.views.NetworkMembersPresenter>
        networkMembersPresenterProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.catalog.CatalogRepository> catalogRepositoryProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.chat.store.SupportIssueStore> supportIssueStoreProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.chat.schedule.ChatRepository> chatRepositoryProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.chat.store.ChatStore> chatStoreProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.events.EventBus> eventBusProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket> shoppingBasketProvider;

    private a.a_2<NetworkSearchActivity>
        networkSearchActivityMembersInjector;

    /**
     * Raw type; it is filled from MembersPresenterFactory and handed only to the search activity
     * injector.
     */
    private javax.a.a_2 membersPresenterProvider;

    private NetworkViewsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The pass-through providers are assigned first because the presenter providers and injectors
     * below capture them at creation time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each get asks the AppComponent again; a null result fails with the message given. The
        // getter names differ from the provider types, so match by type.
        this.userProvider =
            new a.a.b_2() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public AnalyticsTracker get() {
                    return a.a.d
                        .a(
                            applicationComponent.getUserStore(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public Object b() {
                    return get();
                }
            };

        this.applicationProvider =
            new a.a.b_2() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public UserRepository get() {
                    return a.a.d
                        .a(
                            applicationComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public Object b() {
                    return get();
                }
            };

        // AppConfig is sourced from getAnalytics.
        this.appConfigProvider =
            new a.a.b_2() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public AppConfig get() {
                    return a.a.d
                        .a(
                            applicationComponent.getAnalytics(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public Object b() {
                    return get();
                }
            };

        this.tappMarketServiceProvider =
            new a.a.b_2() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public TappMarketService get() {
                    return a.a.d
                        .a(
                            applicationComponent.getTappMarketService(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public Object b() {
                    return get();
                }
            };

        this.activityCallbacksProvider =
            new a.a.b_2() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public ActivityCallbacks get() {
                    return a.a.d
                        .a(
                            applicationComponent.getPreferences(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public Object b() {
                    return get();
                }
            };

        // CatalogRepository is sourced from getDeviceInfo.
        this.catalogRepositoryProvider =
            new a.a.b_2() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public CatalogRepository get() {
                    return a.a.d
                        .a(
                            applicationComponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public Object b() {
                    return get();
                }
            };

        // SupportIssueStore is sourced from getChatRepository, while ChatRepository below comes
        // from getChatSocketService.
        this.supportIssueStoreProvider =
            new a.a.b_2() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public SupportIssueStore get() {
                    return a.a.d
                        .a(
                            applicationComponent.getChatRepository(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public Object b() {
                    return get();
                }
            };

        this.chatRepositoryProvider =
            new a.a.b_2() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public ChatRepository get() {
                    return a.a.d
                        .a(
                            applicationComponent.getChatSocketService(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public Object b() {
                    return get();
                }
            };

        this.chatStoreProvider =
            new a.a.b_2() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public ChatStore get() {
                    return a.a.d
                        .a(
                            applicationComponent.getChatStore(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public Object b() {
                    return get();
                }
            };

        // EventBus is sourced from getSubscriptionManager.
        this.eventBusProvider =
            new a.a.b_2() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public EventBus get() {
                    return a.a.d
                        .a(
                            applicationComponent.getSubscriptionManager(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public Object b() {
                    return get();
                }
            };

        this.shoppingBasketProvider =
            new a.a.b_2() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public ShoppingBasket get() {
                    return a.a.d
                        .a(
                            applicationComponent.getShoppingBasket(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public Object b() {
                    return get();
                }
            };

        // Needs the service, user repository, tracker and chat repository providers already
        // assigned. It is wrapped by a.a.a_2 like the other presenter providers.
        this.networkInvitationPresenterProvider =
            a.a.a_2
                .a(
                    PresenterFactory
                        .create(
                            tappMarketServiceProvider,
                            applicationProvider,
                            userProvider,
                            chatRepositoryProvider));

        // The first eleven arguments follow the same order in all three activity injectors. Only
        // the last one, the screen's presenter, differs.
        this.networkActivityMembersInjector =
            NetworkActivityFactory
                .create(
                    userProvider,
                    applicationProvider,
                    appConfigProvider,
                    tappMarketServiceProvider,
                    activityCallbacksProvider,
                    catalogRepositoryProvider,
                    supportIssueStoreProvider,
                    chatRepositoryProvider,
                    chatStoreProvider,
                    eventBusProvider,
                    shoppingBasketProvider,
                    networkInvitationPresenterProvider);

        // The members presenter and the search presenter at 648 are built from the same two
        // providers, but each gets its own wrapper. They are not shared.
        this.networkMembersPresenterProvider =
            a.a.a_2
                .a(
                    NetworkMembersViewModelFactory
                        .create(tappMarketServiceProvider, chatRepositoryProvider));

        // Gets networkMembersPresenterProvider as its last argument, so that provider must be
        // assigned first.
        this.networkMembersActivityMembersInjector =
            NetworkMembersActivityFactory
                .create(
                    userProvider,
                    applicationProvider,
                    appConfigProvider,
                    tappMarketServiceProvider,
                    activityCallbacksProvider,
                    catalogRepositoryProvider,
                    supportIssueStoreProvider,
                    chatRepositoryProvider,
                    chatStoreProvider,
                    eventBusProvider,
                    shoppingBasketProvider,
                    networkMembersPresenterProvider);

        this.membersPresenterProvider =
            a.a.a_2
                .a(
                    MembersPresenterFactory
                        .create(tappMarketServiceProvider, chatRepositoryProvider));

        // Gets the raw membersPresenterProvider as its last argument.
        this.networkSearchActivityMembersInjector =
            NetworkSearchActivityMembersInjector
                .create(
                    userProvider,
                    applicationProvider,
                    appConfigProvider,
                    tappMarketServiceProvider,
                    activityCallbacksProvider,
                    catalogRepositoryProvider,
                    supportIssueStoreProvider,
                    chatRepositoryProvider,
                    chatStoreProvider,
                    eventBusProvider,
                    shoppingBasketProvider,
                    membersPresenterProvider);
    }

    /**
     * Each inject overload must be called before the activity reads its injected fields.
     */
    @Override
    public void inject(NetworkActivity activity) {
        networkActivityMembersInjector.a(activity);
    }

    @Override
    public void inject(NetworkMembersActivity activity) {
        networkMembersActivityMembersInjector.a(activity);
    }

    @Override
    public void inject(NetworkSearchActivity activity) {
        networkSearchActivityMembersInjector.a(activity);
    }

    /**
     * No module here, so applicationComponent is the only required input.
     */
    public static final class Builder {
        private AppComponent applicationComponent;

        private Builder() {}

        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = a.a.d.a(applicationComponent);
            return this;
        }

        /**
         * Throws IllegalStateException when applicationComponent was never set.
         */
        public NetworkViewsInjector build() {
            if (applicationComponent == null) {
                throw new IllegalStateException(
                    AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new NetworkViewsComponent(this);
        }
    }
}

package com.dorsarex.tappmarket.networkinvitation;

import android.content.Context;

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

/**
 * Component for NetworkMemberActivity. Unlike the other network components, it also exposes the
 * application Context, for use by the invitation presenter.
 */
public final class NetworkMemberComponent implements NetworkMemberInjector {
    private a.a_2<NetworkMemberActivity> networkMemberActivityMembersInjector;

    private javax.a.a_2<com.dorsarex.tappmarket.analytics.AnalyticsTracker> userProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.application.UserRepository> applicationProvider;

    private javax.a.a_2<InvitationPresenter> invitationPresenterProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.application.AppConfig> appConfigProvider;

    private javax.a.a_2<TappMarketService> tappMarketServiceProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.util.ActivityCallbacks> activityCallbacksProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.catalog.CatalogRepository> catalogRepositoryProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.chat.store.SupportIssueStore> supportIssueStoreProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.chat.schedule.ChatRepository> chatRepositoryProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.chat.store.ChatStore> chatStoreProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.events.EventBus> eventBusProvider;

    private javax.a.a_2<com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket> shoppingBasketProvider;

    private javax.a.a_2<Context> contextProvider;

    private NetworkMemberComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned before the presenter and injector that take them as arguments.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each get asks the AppComponent again; a null result fails with the message given. Getter
        // names do not match the types, so match by type.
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

        // SupportIssueStore is sourced from getChatRepository; ChatRepository comes from
        // getChatSocketService.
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

        // Context provider, used only by the invitation presenter below.
        this.contextProvider =
            new a.a.b_2() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public Context get() {
                    return a.a.d
                        .a(
                            applicationComponent.getContext(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public Object b() {
                    return get();
                }
            };

        // Needs contextProvider, tappMarketServiceProvider and chatRepositoryProvider already
        // assigned.
        this.invitationPresenterProvider =
            a.a.a_2
                .a(
                    InvitationPresenterFactory
                        .create(
                            contextProvider,
                            tappMarketServiceProvider,
                            chatRepositoryProvider));

        // Same eleven-provider prefix as the other activity injectors, followed by the invitation
        // presenter.
        this.networkMemberActivityMembersInjector =
            NetworkMemberActivity_MembersInjector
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
                    invitationPresenterProvider);
    }

    /**
     * Call this before the activity reads any injected field.
     */
    @Override
    public void inject(NetworkMemberActivity activity) {
        networkMemberActivityMembersInjector.a(activity);
    }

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
        public NetworkMemberInjector build() {
            if (applicationComponent == null) {
                throw new IllegalStateException(
                    AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new NetworkMemberComponent(this);
        }
    }
}

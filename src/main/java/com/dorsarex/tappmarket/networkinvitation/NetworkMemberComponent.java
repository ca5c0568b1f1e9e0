/*
 * Dagger component that supplies the dependencies of a NetworkMemberActivity. Callers go through
 * builder(), pass an AppComponent with applicationComponent, then call build, which refuses to
 * proceed without one; the constructor then runs initialize once. initialize makes one provider
 * per dependency that reads from the AppComponent, builds a cached InvitationPresenter provider
 * from the context, service and chat repository providers, and finally combines twelve providers
 * into a members injector. inject hands each activity to that injector, so the only state here is
 * the set of providers fixed during construction.
 */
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

public final class NetworkMemberComponent implements NetworkMemberActivityComponent {
    /**
     * Built last in initialize, after every provider it takes; inject depends on it being set.
     */
    private dagger.MembersInjector<NetworkMemberActivity> networkMemberActivityMembersInjector;

    private javax.inject.Provider<com.dorsarex.tappmarket.analytics.AnalyticsTracker> analyticsTrackerProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.application.UserRepository> userRepositoryProvider;

    /**
     * Wrapped in DoubleCheck, so the first get creates the presenter and later gets through this
     * component return that same object.
     */
    private javax.inject.Provider<InvitationPresenter> invitationPresenterProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.application.AppConfig> appConfigProvider;

    /**
     * Shared by the presenter factory and the members injector, so both fetch the service through
     * the same AppComponent method.
     */
    private javax.inject.Provider<TappMarketService> tappMarketServiceProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.util.ActivityCallbacks> activityCallbacksProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.catalog.CatalogRepository> catalogRepositoryProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.chat.store.SupportIssueStore> supportIssueStoreProvider;

    /**
     * Also passed to both the presenter factory and the members injector.
     */
    private javax.inject.Provider<com.dorsarex.tappmarket.chat.schedule.ChatRepository> chatRepositoryProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.chat.store.ChatStore> chatStoreProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.events.EventBus> eventBusProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket> shoppingBasketProvider;

    /**
     * Used only to build the presenter; the members injector does not receive it.
     */
    private javax.inject.Provider<Context> contextProvider;

    private NetworkMemberComponent(Builder builder) {
        // Only checked when assertions are enabled; build passes itself, so the builder is not
        // null on that path.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The anonymous Factory instances are raw types assigned to typed Provider fields, which is
     * what the unchecked warning covers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each get asks the AppComponent again; a null result fails with the message given.
        this.analyticsTrackerProvider =
            new dagger.internal.Factory() {
                // Copied from the builder when the factory is created, so later calls on that
                // builder do not change what this component reads.
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public AnalyticsTracker get() {
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getAnalyticsTracker(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.userRepositoryProvider =
            new dagger.internal.Factory() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public UserRepository get() {
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        // AppConfig is sourced from getAppConfig.
        this.appConfigProvider =
            new dagger.internal.Factory() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public AppConfig get() {
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getAppConfig(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        // Nothing here caches the service, so each get calls getTappMarketService again and
        // whether callers see one instance depends on the AppComponent.
        this.tappMarketServiceProvider =
            new dagger.internal.Factory() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public TappMarketService get() {
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getTappMarketService(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.activityCallbacksProvider =
            new dagger.internal.Factory() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public ActivityCallbacks get() {
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getActivityCallbacks(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        // CatalogRepository is sourced from getCatalogRepository.
        this.catalogRepositoryProvider =
            new dagger.internal.Factory() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public CatalogRepository get() {
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getCatalogRepository(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        // SupportIssueStore is sourced from getSupportIssueStore; ChatRepository comes from
        // getChatRepository.
        this.supportIssueStoreProvider =
            new dagger.internal.Factory() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public SupportIssueStore get() {
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getSupportIssueStore(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.chatRepositoryProvider =
            new dagger.internal.Factory() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public ChatRepository get() {
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getChatRepository(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.chatStoreProvider =
            new dagger.internal.Factory() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public ChatStore get() {
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getChatStore(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        // EventBus is sourced from getEventBus.
        this.eventBusProvider =
            new dagger.internal.Factory() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public EventBus get() {
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getEventBus(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        // ShoppingBasket, like most of these dependencies, reaches the activity only through the
        // members injector, not through the presenter.
        this.shoppingBasketProvider =
            new dagger.internal.Factory() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public ShoppingBasket get() {
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getShoppingBasket(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        // Context comes from getContext and, like the other AppComponent providers here, is not
        // wrapped in DoubleCheck.
        this.contextProvider =
            new dagger.internal.Factory() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public Context get() {
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getContext(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        // Must run after contextProvider, tappMarketServiceProvider and chatRepositoryProvider are
        // assigned, because the factory receives the provider objects themselves; moving this
        // earlier would hand it null fields.
        this.invitationPresenterProvider =
            dagger.internal.DoubleCheck
                .provider(
                    InvitationPresenterFactory
                        .create(
                            contextProvider,
                            tappMarketServiceProvider,
                            chatRepositoryProvider));

        // Comes last because it takes invitationPresenterProvider; the arguments follow the
        // parameter order of NetworkMemberActivityMembersInjector.create, and all twelve are
        // providers rather than instances.
        this.networkMemberActivityMembersInjector =
            NetworkMemberActivityMembersInjector
                .create(
                    analyticsTrackerProvider,
                    userRepositoryProvider,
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

    @Override
    public void inject(NetworkMemberActivity activity) {
        // Each call fills the activity's injected members again; two activities injected through
        // the same component receive the same presenter because its provider is cached.
        networkMemberActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the single required AppComponent before a component can be made.
     */
    public static final class Builder {
        /**
         * Stays null until applicationComponent is called; build checks this.
         */
        private AppComponent applicationComponent;

        private Builder() {}

        public Builder applicationComponent(AppComponent applicationComponent) {
            // A null argument is rejected at once with a NullPointerException, so the field is
            // null only when the setter was never called.
            this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public NetworkMemberActivityComponent build() {
            // Thrown when build runs before applicationComponent, naming the missing type.
            if (applicationComponent == null) {
                throw new IllegalStateException(
                    AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            // Each build makes a fresh component with its own cached presenter, so presenters are
            // not shared between components.
            return new NetworkMemberComponent(this);
        }
    }
}

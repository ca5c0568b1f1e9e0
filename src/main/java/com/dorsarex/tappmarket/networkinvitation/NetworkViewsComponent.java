/*
 * Dagger component that supplies dependencies to three activities: NetworkActivity,
 * NetworkMembersActivity and NetworkSearchActivity. A Builder takes an AppComponent and build
 * rejects a missing one; the constructor then runs initialize once. initialize makes one provider
 * per AppComponent dependency, shared by all three activities, then for each activity builds a
 * DoubleCheck-cached presenter provider followed by a members injector that combines the eleven
 * shared providers with that presenter provider. Each inject overload passes its activity to the
 * matching injector, and the only state is these providers and injectors, fixed at construction.
 */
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

public final class NetworkViewsComponent implements NetworkActivitiesInjector {
    /**
     * Built after networkInvitationPresenterProvider; inject(NetworkActivity) depends on it.
     */
    private dagger.MembersInjector<NetworkActivity> networkActivityMembersInjector;

    /**
     * The AppComponent providers from here on are each passed to all three injectors.
     */
    private javax.inject.Provider<com.dorsarex.tappmarket.analytics.AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Only this presenter also receives the user repository and analytics tracker providers; the
     * other two get just the service and chat repository.
     */
    private javax.inject.Provider<com.dorsarex.tappmarket.networkinvitation.views.NetworkInvitationPresenter>
        networkInvitationPresenterProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.application.UserRepository> userRepositoryProvider;

    private javax.inject.Provider<TappMarketService> tappMarketServiceProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.application.AppConfig> appConfigProvider;

    /**
     * Built after networkMembersPresenterProvider; used by inject(NetworkMembersActivity).
     */
    private dagger.MembersInjector<NetworkMembersActivity>
        networkMembersActivityMembersInjector;

    private javax.inject.Provider<com.dorsarex.tappmarket.util.ActivityCallbacks> activityCallbacksProvider;

    /**
     * Built from the same two providers as membersPresenterProvider, but each has its own
     * DoubleCheck cache, so the two activities draw from separate caches.
     */
    private javax.inject.Provider<com.dorsarex.tappmarket.networkinvitation.views.NetworkMembersPresenter>
        networkMembersPresenterProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.catalog.CatalogRepository> catalogRepositoryProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.chat.store.SupportIssueStore> supportIssueStoreProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.chat.schedule.ChatRepository> chatRepositoryProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.chat.store.ChatStore> chatStoreProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.events.EventBus> eventBusProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket> shoppingBasketProvider;

    /**
     * Built last in initialize; used by inject(NetworkSearchActivity).
     */
    private dagger.MembersInjector<NetworkSearchActivity>
        networkSearchActivityMembersInjector;

    /**
     * Declared without a type argument; it is passed only to the search activity's members
     * injector.
     */
    private javax.inject.Provider membersPresenterProvider;

    private NetworkViewsComponent(Builder builder) {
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

        // Besides the three injectors, only the NetworkActivity presenter factory takes it.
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

        // Used by all three presenter factories and all three injectors; nothing here caches it,
        // so each get calls getTappMarketService again.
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

        // Reaches the activities only through the injectors; no presenter factory takes it.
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

        // SupportIssueStore is sourced from getSupportIssueStore, while ChatRepository below comes
        // from getChatRepository.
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

        // Like the service provider, handed to every presenter factory and every injector.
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

        // Last of the AppComponent providers; everything after this depends on these fields being
        // set.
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

        // Needs the service, user repository, tracker and chat repository providers already
        // assigned. It is wrapped by dagger.internal.DoubleCheck like the other presenter providers.
        this.networkInvitationPresenterProvider =
            dagger.internal.DoubleCheck
                .provider(
                    PresenterFactory
                        .create(
                            tappMarketServiceProvider,
                            userRepositoryProvider,
                            analyticsTrackerProvider,
                            chatRepositoryProvider));

        // Must follow networkInvitationPresenterProvider, its last argument, or it would receive a
        // null provider.
        this.networkActivityMembersInjector =
            NetworkActivityFactory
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
                    networkInvitationPresenterProvider);

        // Needs only the service and chat repository providers, both assigned above.
        this.networkMembersPresenterProvider =
            dagger.internal.DoubleCheck
                .provider(
                    NetworkMembersViewModelFactory
                        .create(tappMarketServiceProvider, chatRepositoryProvider));

        // Must come after networkMembersPresenterProvider for the same reason the NetworkActivity
        // injector follows its presenter.
        this.networkMembersActivityMembersInjector =
            NetworkMembersActivityFactory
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
                    networkMembersPresenterProvider);

        // A second cache built from the same two providers as networkMembersPresenterProvider;
        // each DoubleCheck keeps its own object.
        this.membersPresenterProvider =
            dagger.internal.DoubleCheck
                .provider(
                    MembersPresenterFactory
                        .create(tappMarketServiceProvider, chatRepositoryProvider));

        // Last step, since it needs membersPresenterProvider assigned.
        this.networkSearchActivityMembersInjector =
            NetworkSearchActivityMembersInjector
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
                    membersPresenterProvider);
    }

    @Override
    public void inject(NetworkActivity activity) {
        // Two NetworkActivity instances injected through one component get the same cached
        // presenter.
        networkActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(NetworkMembersActivity activity) {
        // Fills the members of a NetworkMembersActivity, including the presenter from
        // networkMembersPresenterProvider.
        networkMembersActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(NetworkSearchActivity activity) {
        // Fills a NetworkSearchActivity, whose presenter comes from membersPresenterProvider
        // rather than networkMembersPresenterProvider.
        networkSearchActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the single required AppComponent before a component can be made.
     */
    public static final class Builder {
        private AppComponent applicationComponent;

        private Builder() {}

        public Builder applicationComponent(AppComponent applicationComponent) {
            // A null argument is rejected at once with a NullPointerException, so the field is
            // null only when the setter was never called.
            this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public NetworkActivitiesInjector build() {
            // Thrown when build runs before applicationComponent, naming the missing type.
            if (applicationComponent == null) {
                throw new IllegalStateException(
                    AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            // Each build makes a fresh component, so its three presenter caches start empty and
            // are not shared with other components.
            return new NetworkViewsComponent(this);
        }
    }
}

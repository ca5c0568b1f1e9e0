/*
 * Builds the dependency graph for the network create/edit activity and fragment. initialize runs
 * once from the constructor and assigns every provider and both members injectors, and the two
 * inject methods then fill fields through those injectors. All providers except the presenter
 * forward to getters of the AppComponent held by the Builder, so the AppComponent decides the
 * scope of those objects. The presenter provider is built from the module together with the
 * service and user repository providers. Nothing is reassigned after construction.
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
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

/**
 * Component for the network create/edit screens. Every dependency except the presenter is pulled
 * from the AppComponent passed to the Builder, so that component must be set before build.
 */
public final class DaggerCreateEditNetworkComponent
    implements NetworkInvitationInjector {
    /**
     * Assigned last in initialize because it needs eleven providers. injectJoinNetworkActivity
     * uses it.
     */
    private dagger.MembersInjector<CreateEditJoinNetworkActivity>
        createEditJoinNetworkActivityMembersInjector;

    /**
     * On each get it asks the AppComponent for ActivityCallbacks. The result is passed to the
     * activity injector as its fifth provider.
     */
    private javax.inject.Provider<com.dorsarex.tappmarket.util.ActivityCallbacks>
        activityCallbacksProvider;

    /**
     * Takes only the presenter provider, so a fragment receives nothing else from this component.
     */
    private dagger.MembersInjector<CreateEditNetworkFragment>
        createEditNetworkFragmentMembersInjector;

    private javax.inject.Provider<com.dorsarex.tappmarket.analytics.AnalyticsTracker> analyticsTrackerProvider;

    private javax.inject.Provider<TappMarketService> tappMarketServiceProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.application.UserRepository> userRepositoryProvider;

    /**
     * Holds the presenter. Because it is wrapped in DoubleCheck, the first get creates the
     * presenter and every later get from this component returns that same instance.
     */
    private javax.inject.Provider<NetworkContract.NetworkPresenter> networkServiceProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.application.AppConfig> appConfigProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.catalog.CatalogRepository> catalogRepositoryProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.chat.store.SupportIssueStore> supportIssueStoreProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.chat.schedule.ChatRepository> chatRepositoryProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.chat.store.ChatStore> chatStoreProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.events.EventBus> eventBusProvider;

    private javax.inject.Provider<com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket> shoppingBasketProvider;

    /**
     * Only Builder.build constructs this, after it has checked that applicationComponent is set.
     */
    private DaggerCreateEditNetworkComponent(Builder builder) {
        // Java assertions are off unless enabled, so this line usually checks nothing.
        // Builder.build is what makes sure the builder is usable.
        assert builder != null;
        // Every provider field is assigned here, before the constructor returns, so the inject
        // methods never see a null injector.
        initialize(builder);
    }

    /**
     * Each call gives a new Builder. Components built from different builders share only the
     * AppComponent passed to them.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Field order matters here: each provider must be assigned before any factory or injector that
     * takes it as an argument, or that factory would capture a null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each anonymous provider holds the AppComponent it copied from the builder and asks it
        // again on every get. Nothing is cached at this level, and a null result fails with the
        // message given.
        this.tappMarketServiceProvider =
            new dagger.internal.Factory() {
                // Copies the builder's AppComponent when initialize runs. Calls made on the
                // builder after build therefore don't change this component.
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public TappMarketService get() {
                    // dagger.internal.Preconditions.checkNotNull throws NullPointerException with
                    // this message. The null check happens on each get, not at build, so a null
                    // from the AppComponent shows up only when something is injected.
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getTappMarketService(),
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

        // Wrapped by dagger.internal.DoubleCheck, unlike the pass-through providers, and built from the service and
        // user repository providers. Both must be assigned above this line.
        this.networkServiceProvider =
            dagger.internal.DoubleCheck
                .provider(
                    NetworkInvitationModule_ProvidePresenterFactory
                        .create(
                            builder.networkInvitationModule,
                            tappMarketServiceProvider,
                            userRepositoryProvider));

        // The fragment injector only receives the presenter provider, so it has to come after
        // networkServiceProvider.
        this.createEditNetworkFragmentMembersInjector =
            CreateEditNetworkFragment_MembersInjector.create(
                networkServiceProvider);

        // Nothing above uses this provider, and only the activity injector takes it. What matters
        // is that it is assigned before that last step.
        this.analyticsTrackerProvider =
            new dagger.internal.Factory() {
                private final AppComponent applicationComponent =
                    builder.applicationComponent;

                public AnalyticsTracker get() {
                    return dagger.internal.Preconditions
                        .checkNotNull(
                            applicationComponent.getAnalyticsTracker(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        // Typed AppConfig but sourced from getAppConfig.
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

        // It has to exist before the activity injector is created, which receives it between the
        // service provider and the catalog provider.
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

        // Typed CatalogRepository but sourced from getCatalogRepository.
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

        // Typed SupportIssueStore but sourced from getSupportIssueStore.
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

        // Typed ChatRepository but sourced from getChatRepository.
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

        // Like the other pass-through providers, it caches nothing: each get calls getChatStore
        // again.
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

        // Typed EventBus but sourced from getEventBus.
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

        // This is the last argument for the activity injector and must be assigned before the
        // injector is built below.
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

        // The argument order must match what the injector's create expects. Swapping two providers
        // of different types would break at the cast inside the injector, not here.
        this.createEditJoinNetworkActivityMembersInjector =
            CreateEditJoinNetworkActivity_MembersInjector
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
                    shoppingBasketProvider);
    }

    /**
     * Fills the activity's fields from the providers above. Call it before the activity uses any
     * injected field.
     */
    @Override
    public void injectJoinNetworkActivity(
        CreateEditJoinNetworkActivity activity) {
        // Every call asks the injector's providers again. Pass-through values therefore come
        // straight from the AppComponent's getters each time.
        createEditJoinNetworkActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Every fragment injected through this component gets the same presenter, because its provider
     * is wrapped in DoubleCheck.
     */
    @Override
    public void injectCreateEditNetworkFragment(
        CreateEditNetworkFragment fragment) {
        createEditNetworkFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * The module is optional and defaults to a fresh instance. The AppComponent is required.
     */
    public static final class Builder {
        /**
         * Only build assigns this field, filling it with a new NetworkInvitationModule when it is
         * null. The module is then passed to the presenter factory.
         */
        private NetworkInvitationModule networkInvitationModule;

        /**
         * Stays null until applicationComponent(...) is called with a non-null value. build
         * rejects a builder that still has null here.
         */
        private AppComponent applicationComponent;

        /**
         * Private, so builder() is the only way to get one.
         */
        private Builder() {}

        /**
         * Missing applicationComponent throws IllegalStateException here rather than failing later
         * inside a provider.
         */
        public NetworkInvitationInjector build() {
            // The default module is stored on the builder itself. A second build from the same
            // builder therefore reuses the same module object.
            if (networkInvitationModule == null) {
                this.networkInvitationModule = new NetworkInvitationModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                    AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            // The constructor reads the builder's fields at this point, so later setter calls
            // affect only later builds.
            return new DaggerCreateEditNetworkComponent(this);
        }

        /**
         * Passed through dagger.internal.Preconditions.checkNotNull, which is the same call used for the null checks above.
         */
        public Builder applicationComponent(AppComponent applicationComponent) {
            // A null argument throws NullPointerException right here. That means build's
            // IllegalStateException can only mean the setter was never called.
            this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}

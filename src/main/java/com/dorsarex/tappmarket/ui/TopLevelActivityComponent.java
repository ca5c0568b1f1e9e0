/*
 * Injects the members of a BaseTopLevelActivity from an application-wide AppComponent. The Builder
 * must be given that component before build. initialize then wraps eleven component getters in
 * Providers and passes them, in a fixed order, to TopLevelActivityMembersInjector. injectMembers
 * delegates to that injector. The Providers call the component on every get, so each injection
 * fetches values afresh instead of caching them.
 */
package com.dorsarex.tappmarket.ui;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.util.ActivityCallbacks;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects the members of {@link com.dorsarex.tappmarket.ui.BaseTopLevelActivity} from the application component.
 */
public final class TopLevelActivityComponent implements ActivityInjector {
    /**
     * One provider for each dependency; each is assigned once in initialize and read only when the
     * delegate injector is built.
     */
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<TappMarketService> tappMarketServiceProvider;
    private Provider<ActivityCallbacks> activityCallbacksProvider;
    private Provider<CatalogRepository> catalogProvider;
    private Provider<SupportIssueStore> supportIssueStoreProvider;
    private Provider<ChatRepository> chatRepositoryProvider;
    private Provider<ChatStore> chatStoreProvider;
    private Provider<EventBus> eventsProvider;
    private Provider<ShoppingBasket> basketProvider;
    /**
     * Handles every injection request; this component adds no logic of its own on top.
     */
    private MembersInjector<BaseTopLevelActivity> delegateInjector;

    private TopLevelActivityComponent(Builder builder) {
        // Active only when assertions are enabled; build already ensures the builder carries a
        // component.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Usage order: setApplicationComponent, then build.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each anonymous Factory copies builder.applicationComponent into its own field when it is
        // created, and get reads that copy.
        this.analyticsProvider =
                new Factory<AnalyticsTracker>() {
                    private final AppComponent component = builder.applicationComponent;

                    @Override
                    public AnalyticsTracker get() {
                        // A null result from the component getter throws NullPointerException with
                        // this message instead of injecting null.
                        return Preconditions.checkNotNull(this.component.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The other ten factories follow the same pattern; they differ only in which component
        // getter they call and which type they return.
        this.appConfigProvider =
                new Factory<AppConfig>() {
                    private final AppComponent component = builder.applicationComponent;

                    @Override
                    public AppConfig get() {
                        return Preconditions.checkNotNull(this.component.getAppConfig(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent component = builder.applicationComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(this.component.getUserRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.tappMarketServiceProvider =
                new Factory<TappMarketService>() {
                    private final AppComponent component = builder.applicationComponent;

                    @Override
                    public TappMarketService get() {
                        return Preconditions.checkNotNull(this.component.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.activityCallbacksProvider =
                new Factory<ActivityCallbacks>() {
                    private final AppComponent component = builder.applicationComponent;

                    @Override
                    public ActivityCallbacks get() {
                        return Preconditions.checkNotNull(this.component.getActivityCallbacks(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.catalogProvider =
                new Factory<CatalogRepository>() {
                    private final AppComponent component = builder.applicationComponent;

                    @Override
                    public CatalogRepository get() {
                        return Preconditions.checkNotNull(this.component.getCatalogRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.supportIssueStoreProvider =
                new Factory<SupportIssueStore>() {
                    private final AppComponent component = builder.applicationComponent;

                    @Override
                    public SupportIssueStore get() {
                        return Preconditions.checkNotNull(this.component.getSupportIssueStore(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.chatRepositoryProvider =
                new Factory<ChatRepository>() {
                    private final AppComponent component = builder.applicationComponent;

                    @Override
                    public ChatRepository get() {
                        return Preconditions.checkNotNull(this.component.getChatRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.chatStoreProvider =
                new Factory<ChatStore>() {
                    private final AppComponent component = builder.applicationComponent;

                    @Override
                    public ChatStore get() {
                        return Preconditions.checkNotNull(this.component.getChatStore(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.eventsProvider =
                new Factory<EventBus>() {
                    private final AppComponent component = builder.applicationComponent;

                    @Override
                    public EventBus get() {
                        return Preconditions.checkNotNull(this.component.getEventBus(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.basketProvider =
                new Factory<ShoppingBasket>() {
                    private final AppComponent component = builder.applicationComponent;

                    @Override
                    public ShoppingBasket get() {
                        return Preconditions.checkNotNull(this.component.getShoppingBasket(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The eleven providers are passed by position, so their order here must match the
        // parameter order of create.
        this.delegateInjector =
                TopLevelActivityMembersInjector.create(
                        analyticsProvider,
                        appConfigProvider,
                        userRepositoryProvider,
                        tappMarketServiceProvider,
                        activityCallbacksProvider,
                        catalogProvider,
                        supportIssueStoreProvider,
                        chatRepositoryProvider,
                        chatStoreProvider,
                        eventsProvider,
                        basketProvider);
    }

    /**
     * Each call runs the full delegate injection, asking every provider again, so repeated
     * injection can see new instances if the component returns them.
     */
    @Override
    public void injectMembers(BaseTopLevelActivity instance) {
        delegateInjector.injectMembers(instance);
    }

    /**
     * Collects the single required input; build will not proceed without it.
     */
    public static final class Builder {
        private AppComponent applicationComponent;

        private Builder() {}

        /**
         * The return type is the ActivityInjector interface, which hides this concrete class from
         * callers.
         */
        public ActivityInjector build() {
            // Example: builder().build() with no setApplicationComponent call throws
            // IllegalStateException naming the AppComponent class.
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new TopLevelActivityComponent(this);
        }

        public Builder setApplicationComponent(AppComponent applicationComponent) {
            // A null is rejected here at once, so the check in build fires only when this setter
            // was never called.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}

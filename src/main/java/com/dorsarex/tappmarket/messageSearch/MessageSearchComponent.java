/*
 * Builds the dependency graph for the message search screen on top of an application-wide
 * AppComponent. Builder.setApplicationComponent must be called before build. The constructor then
 * runs initialize, which wraps each AppComponent getter in a Factory, makes one memoized presenter
 * provider from three of those factories, and hands every provider to
 * MessageSearchActivityMembersInjector. injectMembers only delegates to that injector, so one
 * component gives the same presenter to every activity it injects.
 */
package com.dorsarex.tappmarket.messageSearch;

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

public final class MessageSearchComponent implements MessageSearchInjector {
    /**
     * Assigned last in initialize, and injectMembers depends on it being set.
     */
    private MembersInjector<MessageSearchActivity> membersInjector;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<TappMarketService> serviceProvider;
    private Provider<ActivityCallbacks> activityCallbacksProvider;
    private Provider<CatalogRepository> catalogRepositoryProvider;
    private Provider<SupportIssueStore> supportIssueStoreProvider;
    private Provider<ChatRepository> chatProvider;
    private Provider<ChatStore> chatStoreProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<ShoppingBasket> basketProvider;
    private Provider<MessageSearchPresenter> presenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    private MessageSearchComponent(Builder builder) {
        assert builder != null;

        this.initialize(builder);
    }

    private void initialize(final Builder builder) {
        // Each Factory copies builder.applicationComponent into its own field when it is created,
        // so later changes to the builder do not reach this component. Every get calls the getter
        // again and throws a NullPointerException with the given message if the getter returns
        // null.
        this.analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public AnalyticsTracker get() {
                // The tracker comes from getAnalyticsTracker, and the same provider also feeds
                // injectSession and intentHandler.
                return Preconditions.checkNotNull(this.appComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Calls getUserRepository on every get, and a null result throws instead of being
        // injected.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(this.appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.appConfigProvider = new Factory<AppConfig>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public AppConfig get() {
                // AppConfig is obtained from getAppConfig.
                return Preconditions.checkNotNull(this.appComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This provider also feeds the presenter factory below.
        this.serviceProvider = new Factory<TappMarketService>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public TappMarketService get() {
                return Preconditions.checkNotNull(this.appComponent.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.activityCallbacksProvider = new Factory<ActivityCallbacks>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public ActivityCallbacks get() {
                // ActivityCallbacks is obtained from getActivityCallbacks.
                return Preconditions.checkNotNull(this.appComponent.getActivityCallbacks(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.catalogRepositoryProvider = new Factory<CatalogRepository>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public CatalogRepository get() {
                // CatalogRepository is obtained from getCatalogRepository.
                return Preconditions.checkNotNull(this.appComponent.getCatalogRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Passed both to the presenter factory below and to the member injector.
        this.supportIssueStoreProvider = new Factory<SupportIssueStore>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public SupportIssueStore get() {
                return Preconditions.checkNotNull(this.appComponent.getSupportIssueStore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.chatProvider = new Factory<ChatRepository>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public ChatRepository get() {
                // ChatRepository is obtained from getChatRepository.
                return Preconditions.checkNotNull(this.appComponent.getChatRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Also passed to the presenter factory below.
        this.chatStoreProvider = new Factory<ChatStore>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public ChatStore get() {
                return Preconditions.checkNotNull(this.appComponent.getChatStore(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.eventBusProvider = new Factory<EventBus>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                // EventBus is obtained from getEventBus.
                return Preconditions.checkNotNull(this.appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.basketProvider = new Factory<ShoppingBasket>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public ShoppingBasket get() {
                return Preconditions.checkNotNull(this.appComponent.getShoppingBasket(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The presenter factory is wrapped by dagger.internal.DoubleCheck.provider before use; it is built from the service,
        // chat store and support issue store providers.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(MessageSearchPresenter_Factory.create(this.serviceProvider, this.chatStoreProvider, this.supportIssueStoreProvider));
        // Created only after every provider is assigned, because create copies the references. An
        // earlier call would pass nulls, which the injector's assertions or its get calls would
        // reject.
        this.membersInjector = MessageSearchActivityMembersInjector.create(this.analyticsTrackerProvider, this.userRepositoryProvider, this.appConfigProvider, this.serviceProvider, this.activityCallbacksProvider, this.catalogRepositoryProvider, this.supportIssueStoreProvider, this.chatProvider, this.chatStoreProvider, this.eventBusProvider, this.basketProvider, this.presenterProvider);
    }

    @Override
    public void injectMembers(MessageSearchActivity instance) {
        // Every call goes through the same set of providers, so activities injected by this
        // component share its presenter.
        this.membersInjector.injectMembers(instance);
    }

    public static final class Builder {
        private AppComponent applicationComponent;

        /**
         * Rejects null immediately through checkNotNull, so a null component fails here rather
         * than in build.
         */
        public Builder setApplicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public MessageSearchInjector build() {
            // Guards against calling build before setApplicationComponent. The exception message
            // names AppComponent's canonical class name.
            if (this.applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new MessageSearchComponent(this);
            }
        }

        /**
         * The constructor is private, so a Builder can only be obtained through
         * MessageSearchComponent.builder().
         */
        private Builder() {
        }
    }
}

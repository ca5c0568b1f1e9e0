/*
 * Builds the object graph for the bus ticket screens. It wraps each shared service of an
 * AppComponent in a provider and hands those providers to members injectors for the search
 * activity, the product fragment and the payment confirmation dialog. The builder must receive the
 * AppComponent before build(), which wires everything once in initialize(); after that each
 * inject() call only fills the given view's fields. Within one component the Product subject and
 * the balance source are created at most once and shared, while the app-level providers go back to
 * the AppComponent on every get().
 */
package com.dorsarex.tappmarket.busTickets;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.busTickets.payment.ProductBalanceSource;
import com.dorsarex.tappmarket.busTickets.views.BusTicketMembersInjector;
import com.dorsarex.tappmarket.busTickets.views.BusTicketPaymentConfirmationDialogFragment;
import com.dorsarex.tappmarket.busTickets.views.BusTicketPaymentModule;
import com.dorsarex.tappmarket.busTickets.views.BusTicketProductFragment;
import com.dorsarex.tappmarket.busTickets.views.BusTicketReviewFragment;
import com.dorsarex.tappmarket.busTickets.views.BusTicketReviewFragmentMembersInjector;
import com.dorsarex.tappmarket.busTickets.views.BusTicketSearchBusTicketActivity;
import com.dorsarex.tappmarket.busTickets.views.BusTicketSearchBusTicketActivityMembersInjector;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import rx.subjects.BehaviorSubject;

/**
 * The component keeps no state beyond providers and injectors. Two components built from the same
 * AppComponent share its services, but each has its own product subject and balance source.
 */
public final class BusTicketComponentImpl implements BusTicketComponent {
    /**
     * Each app-level provider from here to shoppingBasketProvider is an anonymous Factory set in
     * initialize(). None of them caches, so every get() calls the matching AppComponent getter
     * again.
     */
    private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    private javax.inject.Provider<UserRepository> userRepositoryProvider;

    private javax.inject.Provider<AppConfig> appConfigProvider;

    private javax.inject.Provider<TappMarketService> serviceProvider;

    private javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider;

    private javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;

    private javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider;

    private javax.inject.Provider<ChatRepository> chatRepositoryProvider;

    private javax.inject.Provider<ChatStore> chatStoreProvider;

    private javax.inject.Provider<EventBus> eventBusProvider;

    private javax.inject.Provider<ShoppingBasket> shoppingBasketProvider;

    /**
     * Set from all eleven app-level providers and used by
     * inject(BusTicketSearchBusTicketActivity).
     */
    private dagger.MembersInjector<BusTicketSearchBusTicketActivity> searchActivityInjector;

    /**
     * Wrapped in DoubleCheck, so within this component every get() returns the one BehaviorSubject
     * from BusTicketModule.provideSubject().
     */
    private javax.inject.Provider<BehaviorSubject<Product>> productSubjectProvider;

    /**
     * Also cached. Its single ProductBalanceSource is built from productSubjectProvider, so it is
     * tied to the same BehaviorSubject as that provider.
     */
    private javax.inject.Provider<ProductBalanceSource> productBalanceSourceProvider;

    /**
     * Fed only with the cached balance source provider.
     */
    private dagger.MembersInjector<BusTicketPaymentConfirmationDialogFragment> paymentInjector;

    /**
     * Fed with the network service and user repository providers, and used for
     * BusTicketProductFragment.
     */
    private dagger.MembersInjector<BusTicketProductFragment> inquiryInjector;

    private dagger.MembersInjector<BusTicketReviewFragment> reviewInjector;

    /**
     * Private, so a component is created only through BusTicketComponentBuilder.build(), after the
     * builder's checks. The assert runs only when Java assertions are enabled.
     */
    private BusTicketComponentImpl(BusTicketComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static BusTicketComponentBuilder builder() {
        return new BusTicketComponentBuilder();
    }

    /**
     * Order matters here. The app-level factories come first because the injectors and the balance
     * source factory take them as arguments, and the subject provider must exist before the
     * balance source factory. Each factory copies builder.appComponent into its own field, so a
     * later setAppComponent() on the same builder does not reach an already built component.
     */
    private void initialize(final BusTicketComponentBuilder builder) {

        // The same pattern applies to all eleven factories. get() forwards to the AppComponent
        // getter and throws NullPointerException with this message if it returns null, so a null
        // service fails at injection time rather than later inside a view.
        this.analyticsTrackerProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.appComponent;

            public AnalyticsTracker get() {
                return dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.getAnalyticsTracker(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.userRepositoryProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.appComponent;

            public UserRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.appConfigProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.appComponent;

            public AppConfig get() {
                return dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.getAppConfig(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.serviceProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.appComponent;

            public TappMarketService get() {
                return dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.getTappMarketService(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.activityCallbacksProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.appComponent;

            public ActivityCallbacks get() {
                return dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.getActivityCallbacks(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.catalogRepositoryProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.appComponent;

            public CatalogRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.getCatalogRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.supportIssueStoreProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.appComponent;

            public SupportIssueStore get() {
                return dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.getSupportIssueStore(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.chatRepositoryProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.appComponent;

            public ChatRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.getChatRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.chatStoreProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.appComponent;

            public ChatStore get() {
                return dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.getChatStore(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.eventBusProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.appComponent;

            public EventBus get() {
                return dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.getEventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.shoppingBasketProvider = new dagger.internal.Factory() {
            private final AppComponent appComponent = builder.appComponent;

            public ShoppingBasket get() {
                return dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.getShoppingBasket(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Of the views this component injects, the search activity is the only one that needs the
        // analytics, catalog, chat, event bus and shopping basket services.
        this.searchActivityInjector =
                BusTicketSearchBusTicketActivityMembersInjector.create(
                        analyticsTrackerProvider,
                        userRepositoryProvider,
                        appConfigProvider,
                        serviceProvider,
                        activityCallbacksProvider,
                        catalogRepositoryProvider,
                        supportIssueStoreProvider,
                        chatRepositoryProvider,
                        chatStoreProvider,
                        eventBusProvider,
                        shoppingBasketProvider);

        // Wrapped by dagger.internal.DoubleCheck.provider so the product subject provider is reused by the balance source
        // factory below rather than called directly each time.
        this.productSubjectProvider =
                dagger.internal.DoubleCheck.provider(SubjectProviderFactory.create(builder.busTicketModule));



        // Needs productSubjectProvider already assigned; if it were null here, the factory would
        // fail the first time it is used.
        this.productBalanceSourceProvider = dagger.internal.DoubleCheck.provider(BusTicketPresenterFactory.create(builder.busTicketModule, productSubjectProvider, userRepositoryProvider));

        // create() here returns the MembersInjector for the payment dialog, fed only with the
        // cached balance source provider.
        this.paymentInjector =
                BusTicketPaymentModule.create(
                        productBalanceSourceProvider);

        this.inquiryInjector =
                BusTicketMembersInjector.create(
                        serviceProvider, userRepositoryProvider);

        this.reviewInjector =
                BusTicketReviewFragmentMembersInjector.create(
                        serviceProvider,
                        userRepositoryProvider);
    }

    /**
     * Call this only on a component returned by build(), since the injectors are assigned during
     * construction.
     */
    @Override
    public void inject(BusTicketPaymentConfirmationDialogFragment fragment) {
        paymentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BusTicketSearchBusTicketActivity activity) {
        searchActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(BusTicketProductFragment productFragment) {
        inquiryInjector.injectMembers(productFragment);
    }

    /**
     * One builder can call build() more than once. Each call yields a new component with its own
     * subject and balance source.
     */
    public static final class BusTicketComponentBuilder {
        /**
         * There is no setter for this field, so build() always supplies a new BusTicketModule.
         */
        private BusTicketModule busTicketModule;

        /**
         * Required: build() throws IllegalStateException while this is null.
         */
        private AppComponent appComponent;

        private BusTicketComponentBuilder() {}

        /**
         * The default module is filled in before the AppComponent check. Example:
         * builder().build() with no setAppComponent() call throws IllegalStateException whose
         * message is the AppComponent canonical name followed by " must be set".
         */
        public BusTicketComponent build() {
            if (busTicketModule == null) {
                this.busTicketModule = new BusTicketModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BusTicketComponentImpl(this);
        }

        public BusTicketComponentBuilder setAppComponent(AppComponent appComponent) {
            // Rejects null at once with NullPointerException, so the check in build() only catches
            // a builder on which this was never called.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

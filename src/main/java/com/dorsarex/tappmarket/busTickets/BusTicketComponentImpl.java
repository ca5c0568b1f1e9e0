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
import com.dorsarex.tappmarket.util.InvitationTarget;

import rx.subjects.BehaviorSubject;

/**
 * Wires bus ticket dependencies: the app component supplies the shared services, and the bus
 * ticket module supplies the product subject and balance source.
 */
public final class BusTicketComponentImpl implements BusTicketComponent {
    private javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider;

    private javax.a.a_2<UserRepository> userRepositoryProvider;

    private javax.a.a_2<AppConfig> appConfigProvider;

    private javax.a.a_2<TappMarketService> serviceProvider;

    private javax.a.a_2<InvitationTarget> invitationTargetProvider;

    private javax.a.a_2<CatalogRepository> catalogRepositoryProvider;

    private javax.a.a_2<SupportIssueStore> supportIssueStoreProvider;

    private javax.a.a_2<ChatRepository> chatRepositoryProvider;

    private javax.a.a_2<ChatStore> chatStoreProvider;

    private javax.a.a_2<EventBus> eventBusProvider;

    private javax.a.a_2<ShoppingBasket> shoppingBasketProvider;

    private a.a_2<BusTicketSearchBusTicketActivity> searchActivityInjector;

    private javax.a.a_2<BehaviorSubject<Product>> subjectProviderField;

    private javax.a.a_2<ProductBalanceSource> interactorProvider;

    private a.a_2<BusTicketPaymentConfirmationDialogFragment> paymentInjector;

    private a.a_2<BusTicketProductFragment> inquiryInjector;

    private a.a_2<BusTicketReviewFragment> reviewInjector;

    /**
     * The builder is checked only when assertions are enabled; build always sets a module and
     * rejects a missing app component before reaching here.
     */
    private BusTicketComponentImpl(BusTicketComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static BusTicketComponentBuilder builder() {
        return new BusTicketComponentBuilder();
    }

    /**
     * Order matters: each provider must be assigned before any injector or factory that takes it
     * as an argument, since those hold the provider they are given.
     */
    private void initialize(final BusTicketComponentBuilder builder) {

        this.analyticsTrackerProvider = new a.a.b_2() {
            // Each anonymous provider captures the app component once, when initialize runs, and
            // asks it again on every get.
            private final AppComponent appComponent = builder.appComponent;

            // A null from the app component raises an error with the message instead of being
            // injected.
            public AnalyticsTracker get() {
                return a.a.d.a(
                        this.appComponent.getUserStore(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        this.userRepositoryProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.appComponent;

            public UserRepository get() {
                return a.a.d.a(
                        this.appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        this.appConfigProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.appComponent;

            public AppConfig get() {
                // The getter name and the declared type differ here; the value must be assignable
                // to AppConfig for the provider to type-check.
                return a.a.d.a(
                        this.appComponent.getAnalytics(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        this.serviceProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.appComponent;

            public TappMarketService get() {
                return a.a.d.a(
                        this.appComponent.getTappMarketService(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        this.invitationTargetProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.appComponent;

            public InvitationTarget get() {
                return a.a.d.a(
                        this.appComponent.getPreferences(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        this.catalogRepositoryProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.appComponent;

            public CatalogRepository get() {
                // The getter name and the declared type differ here; the result is supplied
                // wherever a CatalogRepository is expected.
                return a.a.d.a(
                        this.appComponent.getDeviceInfo(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        this.supportIssueStoreProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.appComponent;

            public SupportIssueStore get() {
                // The getter name and the declared type differ here; the value is treated as a
                // SupportIssueStore.
                return a.a.d.a(
                        this.appComponent.getChatRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        this.chatRepositoryProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.appComponent;

            public ChatRepository get() {
                // The getter name and the declared type differ here; the value is treated as a
                // ChatRepository.
                return a.a.d.a(
                        this.appComponent.getChatSocketService(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        this.chatStoreProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.appComponent;

            public ChatStore get() {
                return a.a.d.a(
                        this.appComponent.getChatStore(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        this.eventBusProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.appComponent;

            public EventBus get() {
                // The getter name and the declared type differ here; the value is treated as an
                // EventBus.
                return a.a.d.a(
                        this.appComponent.getSubscriptionManager(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        this.shoppingBasketProvider = new a.a.b_2() {
            private final AppComponent appComponent = builder.appComponent;

            public ShoppingBasket get() {
                return a.a.d.a(
                        this.appComponent.getShoppingBasket(),
                        "Cannot return null from a non-@Nullable component method");
            }

            @Override
            public Object b() {
                return get();
            }
        };

        // The search activity receives all eleven app-level providers, in the order the injector's
        // create expects.
        this.searchActivityInjector =
                BusTicketSearchBusTicketActivityMembersInjector.create(
                        analyticsTrackerProvider,
                        userRepositoryProvider,
                        appConfigProvider,
                        serviceProvider,
                        invitationTargetProvider,
                        catalogRepositoryProvider,
                        supportIssueStoreProvider,
                        chatRepositoryProvider,
                        chatStoreProvider,
                        eventBusProvider,
                        shoppingBasketProvider);

        // Wrapped by a.a.a_2.a so the product subject provider is reused by the balance source
        // factory below rather than called directly each time.
        this.subjectProviderField =
                a.a.a_2.a(SubjectProviderFactory.create(builder.busTicketModule));



        // Needs subjectProviderField already assigned; if it were null here, the factory would
        // fail the first time it is used.
        this.interactorProvider = a.a.a_2.a(BusTicketPresenterFactory.create(builder.busTicketModule, subjectProviderField, userRepositoryProvider));

        // The payment confirmation dialog gets only the balance source provider.
        this.paymentInjector =
                BusTicketPaymentModule.create(
                        interactorProvider);

        this.inquiryInjector =
                BusTicketMembersInjector.create(
                        serviceProvider, userRepositoryProvider);

        // This injector is built but no inject method here uses it.
        this.reviewInjector =
                BusTicketReviewFragmentMembersInjector.create(
                        serviceProvider,
                        userRepositoryProvider);
    }

    @Override
    public void inject(BusTicketPaymentConfirmationDialogFragment fragment) {
        paymentInjector.a(fragment);
    }

    @Override
    public void inject(BusTicketSearchBusTicketActivity activity) {
        searchActivityInjector.a(activity);
    }

    @Override
    public void inject(BusTicketProductFragment productFragment) {
        inquiryInjector.a(productFragment);
    }

    public static final class BusTicketComponentBuilder {
        private BusTicketModule busTicketModule;

        private AppComponent appComponent;

        private BusTicketComponentBuilder() {}

        /**
         * A missing module is filled with a default one, but a missing app component is an error,
         * since the shared services come from it.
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
            // Null is rejected at set time, so build sees an app component only when a non-null
            // one was given.
            this.appComponent = a.a.d.a(appComponent);
            return this;
        }
    }
}

package com.dorsarex.tappmarket.ui.products.order;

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
import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import rx.subjects.BehaviorSubject;

/**
 * Order component: builds every order-screen dependency once in initialize and hands out member
 * injectors.
 */
public final class DaggerOrderComponent implements OrderComponent {
    private a.a_2<OrderActivity> activityInjector;
    private a.a_2<OrderShippingDetailsFragment> shippingInjector;
    private a.a_2<OrderContactDetailsFragment> contactInjector;
    private a.a_2<OrderSummaryFragment> summaryInjector;
    private a.a_2<OrderConfirmationFragment> confirmationInjector;
    private a.a_2<OrderPaymentMethodFragment> paymentMethodInjector;
    private a.a_2<ScannedOrderActivity> scannedActivityInjector;
    private a.a_2<PaymentScreen> paymentInjector;
    private javax.a.a_2<CatalogRepository> cartProvider;
    private javax.a.a_2<AnalyticsTracker> cacheProvider;
    private javax.a.a_2<TappMarketService> serviceProvider;
    private javax.a.a_2<UserRepository> appConfigProvider;
    private javax.a.a_2<ActivityCallbacks> settingsProvider;
    private javax.a.a_2<AppConfig> applicationProvider;
    private javax.a.a_2<SupportIssueStore> chatRepositoryProvider;
    private javax.a.a_2<ChatRepository> chatAdapterProvider;
    private javax.a.a_2<ChatStore> chatServiceProvider;
    private javax.a.a_2<EventBus> paymentRepositoryProvider;
    private javax.a.a_2<ShoppingBasket> basketProvider;
    private javax.a.a_2<OrderStatusPresenter> cacheProviderDb;
    private javax.a.a_2<ShoppingBasket> basketProviderTwo;
    private javax.a.a_2<CheckoutTracker> repositoryProvider;
    private javax.a.a_2<BehaviorSubject<OrderEvent>> subjectProvider;
    private javax.a.a_2<OrderConfirmationContract.Presenter> deliveryProvider;
    private javax.a.a_2<PaymentInfoSource> paymentProvider;

    private DaggerOrderComponent(Builder builder) {
        // Asserts run only when the JVM enables them; build() already rejects a missing module or
        // app component.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must be assigned before any factory or injector that takes it
     * is created below.
     */
    private void initialize(final Builder builder) {
        // Providers that delegate to the application component.
        this.cacheProvider = new a.a.b_2<AnalyticsTracker>() {
                private final AppComponent appComponent = builder.appComponent;

                public AnalyticsTracker get() {
                    // Fails fast with this message if the app component hands back null, instead
                    // of injecting null.
                    return a.a.d.a(
                            this.appComponent.getUserStore(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public AnalyticsTracker b() {
                    return get();
                }
            };

        this.appConfigProvider = new a.a.b_2<UserRepository>() {
                private final AppComponent appComponent = builder.appComponent;

                public UserRepository get() {
                    return a.a.d.a(
                            this.appComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public UserRepository b() {
                    return get();
                }
            };

        this.applicationProvider = new a.a.b_2<AppConfig>() {
                private final AppComponent appComponent = builder.appComponent;

                public AppConfig get() {
                    return a.a.d.a(
                            this.appComponent.getAnalytics(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public AppConfig b() {
                    return get();
                }
            };

        this.serviceProvider = new a.a.b_2<TappMarketService>() {
                private final AppComponent appComponent = builder.appComponent;

                public TappMarketService get() {
                    return a.a.d.a(
                            this.appComponent.getTappMarketService(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public TappMarketService b() {
                    return get();
                }
            };

        this.settingsProvider = new a.a.b_2<ActivityCallbacks>() {
                private final AppComponent appComponent = builder.appComponent;

                public ActivityCallbacks get() {
                    return a.a.d.a(
                            this.appComponent.getPreferences(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public ActivityCallbacks b() {
                    return get();
                }
            };

        this.cartProvider = new a.a.b_2<CatalogRepository>() {
                private final AppComponent appComponent = builder.appComponent;

                public CatalogRepository get() {
                    return a.a.d.a(
                            this.appComponent.getDeviceInfo(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public CatalogRepository b() {
                    return get();
                }
            };

        this.chatRepositoryProvider = new a.a.b_2<SupportIssueStore>() {
                private final AppComponent appComponent = builder.appComponent;

                public SupportIssueStore get() {
                    return a.a.d.a(
                            this.appComponent.getChatRepository(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public SupportIssueStore b() {
                    return get();
                }
            };

        this.chatAdapterProvider = new a.a.b_2<ChatRepository>() {
                private final AppComponent appComponent = builder.appComponent;

                public ChatRepository get() {
                    return a.a.d.a(
                            this.appComponent.getChatSocketService(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public ChatRepository b() {
                    return get();
                }
            };

        this.chatServiceProvider = new a.a.b_2<ChatStore>() {
                private final AppComponent appComponent = builder.appComponent;

                public ChatStore get() {
                    return a.a.d.a(
                            this.appComponent.getChatStore(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public ChatStore b() {
                    return get();
                }
            };

        this.paymentRepositoryProvider = new a.a.b_2<EventBus>() {
                private final AppComponent appComponent = builder.appComponent;

                public EventBus get() {
                    return a.a.d.a(
                            this.appComponent.getSubscriptionManager(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public EventBus b() {
                    return get();
                }
            };

        this.basketProvider = new a.a.b_2<ShoppingBasket>() {
                private final AppComponent appComponent = builder.appComponent;

                public ShoppingBasket get() {
                    return a.a.d.a(
                            this.appComponent.getShoppingBasket(),
                            "Cannot return null from a non-@Nullable component method");
                }

                @Override
                public ShoppingBasket b() {
                    return get();
                }
            };

        // Wrapped by a.a.a_2.a, so both the activity injector and the summary and payment-method
        // injectors share this one instance.
        this.cacheProviderDb = a.a.a_2.a(DbProviderFactory.create(builder.orderModule, this.serviceProvider, this.appConfigProvider));

        this.activityInjector = OrderActivityInjector.create(this.cacheProvider, this.appConfigProvider, this.applicationProvider, this.serviceProvider, this.settingsProvider, this.cartProvider, this.chatRepositoryProvider, this.chatAdapterProvider, this.chatServiceProvider, this.paymentRepositoryProvider, this.basketProvider, this.cacheProviderDb);

        // A second ShoppingBasket binding built by the module, used only by the scanned-order
        // activity; the plain activity gets the app-wide basket instead.
        this.basketProviderTwo = a.a.a_2.a(BasketProviderFactory.create(builder.orderModule, this.serviceProvider));

        this.scannedActivityInjector = ScannedOrderActivityInjector.create(this.cacheProvider, this.appConfigProvider, this.applicationProvider, this.serviceProvider, this.settingsProvider, this.cartProvider, this.chatRepositoryProvider, this.chatAdapterProvider, this.chatServiceProvider, this.paymentRepositoryProvider, this.basketProvider, this.basketProviderTwo);

        this.repositoryProvider = a.a.a_2.a(RepositoryProviderFactory.create(builder.orderModule));

        this.shippingInjector = ShippingDetailsFragmentMembersInjector.create(this.repositoryProvider, this.appConfigProvider);

        this.contactInjector = OrderContactDetailsFragmentInjector.create(this.repositoryProvider);

        // One subject instance is shared, so the summary fragment and the payment info source see
        // the same OrderEvent stream.
        this.subjectProvider = a.a.a_2.a(SubjectProviderFactory.create(builder.orderModule));

        this.summaryInjector = OrderSummaryFragmentInjector.create(this.cacheProviderDb, this.repositoryProvider, this.appConfigProvider, this.subjectProvider);

        this.deliveryProvider = a.a.a_2.a(DeliveryProviderFactory.create(builder.orderModule, this.serviceProvider));

        this.confirmationInjector = OrderConfirmationFragment_MembersInjector.create(this.deliveryProvider, this.repositoryProvider);

        this.paymentMethodInjector = PaymentMethodFragmentMembersInjector.create(this.repositoryProvider, this.cacheProviderDb);

        // Must follow subjectProvider, which it reads.
        this.paymentProvider = a.a.a_2.a(PaymentProviderFactory.create(builder.orderModule, this.subjectProvider));

        this.paymentInjector = PaymentScreenInjector.create(this.paymentProvider);
    }

    @Override
    public void injectOrderActivity(OrderActivity orderActivity) {
        this.activityInjector.a(orderActivity);
    }

    @Override
    public void injectConfirmationFragment(OrderConfirmationFragment orderConfirmationFragment) {
        this.confirmationInjector.a(orderConfirmationFragment);
    }

    @Override
    public void injectContactDetailsFragment(OrderContactDetailsFragment orderContactDetailsFragment) {
        this.contactInjector.a(orderContactDetailsFragment);
    }

    @Override
    public void injectPaymentMethodFragment(OrderPaymentMethodFragment orderPaymentMethodFragment) {
        this.paymentMethodInjector.a(orderPaymentMethodFragment);
    }

    @Override
    public void injectShippingDetailsFragment(OrderShippingDetailsFragment orderShippingDetailsFragment) {
        this.shippingInjector.a(orderShippingDetailsFragment);
    }

    @Override
    public void injectSummaryFragment(OrderSummaryFragment orderSummaryFragment) {
        this.summaryInjector.a(orderSummaryFragment);
    }

    @Override
    public void injectScannedOrderActivity(ScannedOrderActivity scannedOrderActivity) {
        this.scannedActivityInjector.a(scannedOrderActivity);
    }

    @Override
    public void injectPaymentScreen(PaymentScreen paymentScreen) {
        this.paymentInjector.a(paymentScreen);
    }

    /**
     * Both appComponent and orderModule are required; build() throws IllegalStateException naming
     * whichever is missing, checking the module first.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private OrderModule orderModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Passing null fails here rather than at build().
            this.appComponent = a.a.d.a(appComponent);
            return this;
        }

        public Builder orderModule(OrderModule orderModule) {
            this.orderModule = a.a.d.a(orderModule);
            return this;
        }

        public OrderComponent build() {
            if (orderModule == null) {
                throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
            } else if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerOrderComponent(this);
            }
        }
    }
}

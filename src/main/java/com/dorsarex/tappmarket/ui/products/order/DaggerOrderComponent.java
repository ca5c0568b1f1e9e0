/*
 * Connects the order screens' activities, fragments and dialog to their dependencies. Objects
 * owned by the application come from an AppComponent, and order-level objects come from an
 * OrderModule. Builder collects both inputs, and build creates the component. initialize then
 * links providers into members injectors, which the inject methods run on each target. App-level
 * providers ask the AppComponent again on every request, while order-level providers are cached,
 * so one component hands the same presenter, tracker, subject and payment source to every screen
 * that takes them. The single BehaviorSubject from OrderModule is shared by the summary fragment
 * and the payment source built over it.
 */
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

public final class DaggerOrderComponent implements OrderComponent {
    /**
     * There is one members injector per screen type. Each is built once in initialize and reused
     * by every matching inject call.
     */
    private dagger.MembersInjector<OrderActivity> activityInjector;
    private dagger.MembersInjector<OrderShippingDetailsFragment> shippingInjector;
    private dagger.MembersInjector<OrderContactDetailsFragment> contactInjector;
    private dagger.MembersInjector<OrderSummaryFragment> summaryInjector;
    private dagger.MembersInjector<OrderConfirmationFragment> confirmationInjector;
    private dagger.MembersInjector<OrderPaymentMethodFragment> paymentMethodInjector;
    private dagger.MembersInjector<ScannedOrderActivity> scannedActivityInjector;
    private dagger.MembersInjector<OrderPaymentConfirmationDialog> paymentInjector;
    /**
     * The fields from here to basketProvider hold anonymous factories that ask the AppComponent
     * again on each get(). This component keeps no copy of those objects.
     */
    private javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;
    private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
    private javax.inject.Provider<TappMarketService> serviceProvider;
    private javax.inject.Provider<UserRepository> userRepositoryProvider;
    private javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider;
    private javax.inject.Provider<AppConfig> appConfigProvider;
    private javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider;
    private javax.inject.Provider<ChatRepository> chatRepositoryProvider;
    private javax.inject.Provider<ChatStore> chatStoreProvider;
    private javax.inject.Provider<EventBus> eventBusProvider;
    /**
     * This ShoppingBasket comes from the AppComponent. It is distinct from shoppingBasketProvider,
     * which makes its own basket through OrderModule.provideBasket.
     */
    private javax.inject.Provider<ShoppingBasket> basketProvider;
    /**
     * The providers from here down are DoubleCheck wrappers, so each yields one instance per
     * DaggerOrderComponent. A new component from the Builder starts with fresh instances.
     */
    private javax.inject.Provider<OrderStatusPresenter> orderStatusPresenterProvider;
    /**
     * A per-component basket created by OrderModule. Only the ScannedOrderActivity injector
     * receives it, and it gets basketProvider alongside it.
     */
    private javax.inject.Provider<ShoppingBasket> shoppingBasketProvider;
    private javax.inject.Provider<CheckoutTracker> checkoutTrackerProvider;
    /**
     * Because this provider is cached, whatever is emitted on the subject reaches the
     * PaymentInfoSource built from it. As a BehaviorSubject, it also replays its latest value to
     * any subscriber that arrives later.
     */
    private javax.inject.Provider<BehaviorSubject<OrderEvent>> subjectProvider;
    private javax.inject.Provider<OrderConfirmationContract.OrderConfirmationPresenter> orderConfirmationPresenterProvider;
    private javax.inject.Provider<PaymentInfoSource> paymentProvider;

    /**
     * Reachable only through Builder.build, which has already rejected a missing module or app
     * component.
     */
    private DaggerOrderComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every provider is assigned before any injector that takes it, because the create methods
     * capture the provider references passed at that moment. Moving an injector above the provider
     * it uses would hand it a null field.
     */
    private void initialize(final Builder builder) {
        // Providers that delegate to the application component.
        this.analyticsTrackerProvider = new dagger.internal.Factory<AnalyticsTracker>() {
                // Copied from the builder when this factory object is created, so the factory
                // keeps that AppComponent even if the builder is changed afterwards; each factory
                // below does the same.
                private final AppComponent appComponent = builder.appComponent;

                public AnalyticsTracker get() {
                    // If the AppComponent returns null, checkNotNull throws a NullPointerException
                    // with this message rather than letting null reach an injected field.
                    return dagger.internal.Preconditions.checkNotNull(
                            this.appComponent.getAnalyticsTracker(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.userRepositoryProvider = new dagger.internal.Factory<UserRepository>() {
                private final AppComponent appComponent = builder.appComponent;

                public UserRepository get() {
                    return dagger.internal.Preconditions.checkNotNull(
                            this.appComponent.getUserRepository(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.appConfigProvider = new dagger.internal.Factory<AppConfig>() {
                private final AppComponent appComponent = builder.appComponent;

                public AppConfig get() {
                    return dagger.internal.Preconditions.checkNotNull(
                            this.appComponent.getAppConfig(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.serviceProvider = new dagger.internal.Factory<TappMarketService>() {
                private final AppComponent appComponent = builder.appComponent;

                public TappMarketService get() {
                    return dagger.internal.Preconditions.checkNotNull(
                            this.appComponent.getTappMarketService(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.activityCallbacksProvider = new dagger.internal.Factory<ActivityCallbacks>() {
                private final AppComponent appComponent = builder.appComponent;

                public ActivityCallbacks get() {
                    return dagger.internal.Preconditions.checkNotNull(
                            this.appComponent.getActivityCallbacks(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.catalogRepositoryProvider = new dagger.internal.Factory<CatalogRepository>() {
                private final AppComponent appComponent = builder.appComponent;

                public CatalogRepository get() {
                    return dagger.internal.Preconditions.checkNotNull(
                            this.appComponent.getCatalogRepository(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.supportIssueStoreProvider = new dagger.internal.Factory<SupportIssueStore>() {
                private final AppComponent appComponent = builder.appComponent;

                public SupportIssueStore get() {
                    return dagger.internal.Preconditions.checkNotNull(
                            this.appComponent.getSupportIssueStore(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.chatRepositoryProvider = new dagger.internal.Factory<ChatRepository>() {
                private final AppComponent appComponent = builder.appComponent;

                public ChatRepository get() {
                    return dagger.internal.Preconditions.checkNotNull(
                            this.appComponent.getChatRepository(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.chatStoreProvider = new dagger.internal.Factory<ChatStore>() {
                private final AppComponent appComponent = builder.appComponent;

                public ChatStore get() {
                    return dagger.internal.Preconditions.checkNotNull(
                            this.appComponent.getChatStore(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.eventBusProvider = new dagger.internal.Factory<EventBus>() {
                private final AppComponent appComponent = builder.appComponent;

                public EventBus get() {
                    return dagger.internal.Preconditions.checkNotNull(
                            this.appComponent.getEventBus(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        this.basketProvider = new dagger.internal.Factory<ShoppingBasket>() {
                private final AppComponent appComponent = builder.appComponent;

                public ShoppingBasket get() {
                    return dagger.internal.Preconditions.checkNotNull(
                            this.appComponent.getShoppingBasket(),
                            "Cannot return null from a non-@Nullable component method");
                }
            };

        // Wrapped by dagger.internal.DoubleCheck.provider, so both the activity injector and the summary and payment-method
        // injectors share this one instance.
        this.orderStatusPresenterProvider = dagger.internal.DoubleCheck.provider(DbProviderFactory.create(builder.orderModule, this.serviceProvider, this.userRepositoryProvider));

        // Takes basketProvider, the ShoppingBasket served by the AppComponent, not the
        // per-component shoppingBasketProvider built just below.
        this.activityInjector = OrderActivityMembersInjector.create(this.analyticsTrackerProvider, this.userRepositoryProvider, this.appConfigProvider, this.serviceProvider, this.activityCallbacksProvider, this.catalogRepositoryProvider, this.supportIssueStoreProvider, this.chatRepositoryProvider, this.chatStoreProvider, this.eventBusProvider, this.basketProvider, this.orderStatusPresenterProvider);

        // Must exist before scannedActivityInjector, the one consumer of this per-component
        // basket.
        this.shoppingBasketProvider = dagger.internal.DoubleCheck.provider(BasketProviderFactory.create(builder.orderModule, this.serviceProvider));

        // Receives two basket providers: the AppComponent-backed basketProvider in the
        // next-to-last position and shoppingBasketProvider last. Swapping them would give the
        // activity the other basket.
        this.scannedActivityInjector = ScannedOrderActivityMembersInjector.create(this.analyticsTrackerProvider, this.userRepositoryProvider, this.appConfigProvider, this.serviceProvider, this.activityCallbacksProvider, this.catalogRepositoryProvider, this.supportIssueStoreProvider, this.chatRepositoryProvider, this.chatStoreProvider, this.eventBusProvider, this.basketProvider, this.shoppingBasketProvider);

        // OrderModule.provideRepository returns the CheckoutTracker passed to the module
        // constructor, so every fragment injector below shares that one tracker. If the module was
        // built with null, checkNotNull fails on the first get().
        this.checkoutTrackerProvider = dagger.internal.DoubleCheck.provider(RepositoryProviderFactory.create(builder.orderModule));

        // The shipping screen gets the tracker plus the user repository; the contact screen below
        // gets only the tracker.
        this.shippingInjector = ShippingDetailsFragmentMembersInjector.create(this.checkoutTrackerProvider, this.userRepositoryProvider);

        this.contactInjector = OrderContactDetailsFragmentInjector.create(this.checkoutTrackerProvider);

        // Created before summaryInjector and paymentProvider, which both take it.
        // OrderModule.provideSubject creates the subject without a starting value, so subscribers
        // receive nothing until something is emitted.
        this.subjectProvider = dagger.internal.DoubleCheck.provider(SubjectProviderFactory.create(builder.orderModule));

        // The summary screen gets the shared OrderStatusPresenter, the CheckoutTracker, the user
        // repository and the subject that feeds the payment source.
        this.summaryInjector = OrderSummaryFragmentInjector.create(this.orderStatusPresenterProvider, this.checkoutTrackerProvider, this.userRepositoryProvider, this.subjectProvider);

        // One OrderConfirmationPresenter per component, built from the app's TappMarketService on
        // first use.
        this.orderConfirmationPresenterProvider = dagger.internal.DoubleCheck.provider(DeliveryProviderFactory.create(builder.orderModule, this.serviceProvider));

        this.confirmationInjector = OrderConfirmationFragment_MembersInjector.create(this.orderConfirmationPresenterProvider, this.checkoutTrackerProvider);

        this.paymentMethodInjector = PaymentMethodFragmentMembersInjector.create(this.checkoutTrackerProvider, this.orderStatusPresenterProvider);

        // Wraps the shared subject's observable in an OrderPaymentSummaryProvider. DoubleCheck
        // keeps one such provider per component even if several dialogs are injected.
        this.paymentProvider = dagger.internal.DoubleCheck.provider(PaymentProviderFactory.create(builder.orderModule, this.subjectProvider));

        this.paymentInjector = OrderPaymentConfirmationDialogMembersInjector.create(this.paymentProvider);
    }

    /**
     * Each inject method only hands its target to the matching prebuilt members injector. The
     * values set on the target come from the providers assigned in initialize.
     */
    @Override
    public void inject(OrderActivity orderActivity) {
        this.activityInjector.injectMembers(orderActivity);
    }

    @Override
    public void inject(OrderConfirmationFragment orderConfirmationFragment) {
        this.confirmationInjector.injectMembers(orderConfirmationFragment);
    }

    @Override
    public void inject(OrderContactDetailsFragment orderContactDetailsFragment) {
        this.contactInjector.injectMembers(orderContactDetailsFragment);
    }

    @Override
    public void inject(OrderPaymentMethodFragment orderPaymentMethodFragment) {
        this.paymentMethodInjector.injectMembers(orderPaymentMethodFragment);
    }

    @Override
    public void inject(OrderShippingDetailsFragment orderShippingDetailsFragment) {
        this.shippingInjector.injectMembers(orderShippingDetailsFragment);
    }

    @Override
    public void inject(OrderSummaryFragment orderSummaryFragment) {
        this.summaryInjector.injectMembers(orderSummaryFragment);
    }

    @Override
    public void inject(ScannedOrderActivity scannedOrderActivity) {
        this.scannedActivityInjector.injectMembers(scannedOrderActivity);
    }

    @Override
    public void inject(OrderPaymentConfirmationDialog paymentScreen) {
        this.paymentInjector.injectMembers(paymentScreen);
    }

    /**
     * Collects the two required inputs. Its setters reject null at once and return the builder so
     * calls can be chained.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private OrderModule orderModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder orderModule(OrderModule orderModule) {
            this.orderModule = dagger.internal.Preconditions.checkNotNull(orderModule);
            return this;
        }

        /**
         * orderModule is checked before appComponent, so when neither is set the exception names
         * OrderModule. build can be called more than once, and each call gives a new component
         * with its own cached instances.
         */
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

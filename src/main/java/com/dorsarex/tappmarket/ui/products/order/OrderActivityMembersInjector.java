/*
 * Fills the injectable fields of an OrderActivity from twelve providers given at construction. The
 * constructor and create only store the providers; nothing is resolved until injectMembers, which
 * first runs the shared session injection and then calls get() once per field. Each injection
 * therefore asks every provider afresh, and whether two fields share one object depends on the
 * bindings behind the providers, not on this class. Because the fields are final and hold no
 * per-activity state, one injector can fill any number of activities in turn.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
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
import com.dorsarex.tappmarket.ui.ActionBarActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Providers are matched to fields by type, not by name. For example, preferences supplies
 * UserRepository, catalogRepositoryProvider supplies CatalogRepository, and activityCallbacksProvider supplies
 * ActivityCallbacks.
 */
public final class OrderActivityMembersInjector implements MembersInjector<OrderActivity> {
    /**
     * Read three times per injection: handed whole to injectSession, then resolved separately for
     * intentHandler and for analytics.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<TappMarketService> serviceProvider;
    private final Provider<ActivityCallbacks> activityCallbacksProvider;
    private final Provider<CatalogRepository> catalogRepositoryProvider;
    private final Provider<SupportIssueStore> supportIssueStoreProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;
    private final Provider<ChatStore> chatStoreProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ShoppingBasket> shoppingBasketProvider;
    /**
     * The orderPresenterProvider provider fills the checkoutRepository field.
     */
    private final Provider<OrderStatusPresenter> orderPresenterProvider;

    /**
     * All twelve provider types differ, so passing arguments in the wrong order fails to compile
     * rather than filling the wrong field.
     */
    public OrderActivityMembersInjector(
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<TappMarketService> serviceProvider,
            Provider<ActivityCallbacks> activityCallbacksProvider,
            Provider<CatalogRepository> catalogRepositoryProvider,
            Provider<SupportIssueStore> supportIssueStoreProvider,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<ChatStore> chatStoreProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ShoppingBasket> shoppingBasketProvider,
            Provider<OrderStatusPresenter> orderPresenterProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored and first fails with a NullPointerException at its get() inside injectMembers.
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert activityCallbacksProvider != null;
        this.activityCallbacksProvider = activityCallbacksProvider;
        assert catalogRepositoryProvider != null;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        assert supportIssueStoreProvider != null;
        this.supportIssueStoreProvider = supportIssueStoreProvider;
        assert chatRepositoryProvider != null;
        this.chatRepositoryProvider = chatRepositoryProvider;
        assert chatStoreProvider != null;
        this.chatStoreProvider = chatStoreProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert shoppingBasketProvider != null;
        this.shoppingBasketProvider = shoppingBasketProvider;
        assert orderPresenterProvider != null;
        this.orderPresenterProvider = orderPresenterProvider;
    }

    /**
     * Static factory with the same parameters and order as the constructor, returned as the
     * MembersInjector interface.
     */
    public static MembersInjector<OrderActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider,
                                                        Provider<UserRepository> userRepositoryProvider,
                                                        Provider<AppConfig> appConfigProvider,
                                                        Provider<TappMarketService> serviceProvider,
                                                        Provider<ActivityCallbacks> activityCallbacksProvider,
                                                        Provider<CatalogRepository> catalogRepositoryProvider,
                                                        Provider<SupportIssueStore> supportIssueStoreProvider,
                                                        Provider<ChatRepository> chatRepositoryProvider,
                                                        Provider<ChatStore> chatStoreProvider,
                                                        Provider<EventBus> eventBusProvider,
                                                        Provider<ShoppingBasket> shoppingBasketProvider,
                                                        Provider<OrderStatusPresenter> orderPresenterProvider) {
        return new OrderActivityMembersInjector(analyticsTrackerProvider,
                userRepositoryProvider,
                appConfigProvider,
                serviceProvider,
                activityCallbacksProvider,
                catalogRepositoryProvider,
                supportIssueStoreProvider,
                chatRepositoryProvider,
                chatStoreProvider,
                eventBusProvider,
                shoppingBasketProvider,
                orderPresenterProvider);
    }

    @Override
    public void injectMembers(OrderActivity instance) {
        // Rejects a null target before any provider is touched, so no get() call happens for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs before every field assignment below and receives the provider itself, not a
        // resolved value.
        ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
        // If any get() throws, injection stops there: fields assigned above keep their values and
        // those below stay untouched.
        instance.userManager = userRepositoryProvider.get();
        instance.appPreferences = appConfigProvider.get();
        // intentHandler is filled from analyticsTrackerProvider, the same provider given to
        // injectSession, through its own get() call.
        instance.intentHandler = analyticsTrackerProvider.get();
        instance.marketService = serviceProvider.get();
        instance.settings = activityCallbacksProvider.get();
        instance.dataCache = catalogRepositoryProvider.get();
        instance.chatManager = supportIssueStoreProvider.get();
        instance.chatNavigator = chatRepositoryProvider.get();
        instance.messageCounter = chatStoreProvider.get();
        instance.eventBus = eventBusProvider.get();
        // basket and shoppingBasket take separate get() calls on shoppingBasketProvider, so they hold one
        // object only if that binding returns the same instance.
        instance.basketManager = shoppingBasketProvider.get();
        instance.shoppingBasket = shoppingBasketProvider.get();
        // checkoutRepository receives the OrderStatusPresenter that orderPresenterProvider
        // resolves.
        instance.checkoutRepository = orderPresenterProvider.get();
        // analytics and analyticsTracker likewise each take their own get() from analyticsTrackerProvider.
        instance.analytics = analyticsTrackerProvider.get();
    }
}

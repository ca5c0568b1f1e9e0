/*
 * Fills the injectable fields of a ScannedOrderActivity from twelve providers, resolving each only
 * when injectMembers runs. It follows the OrderActivity injector's sequence of session injection
 * then one get() per field, but it sets no checkoutRepository or analytics field and uses two
 * separate ShoppingBasket providers, one for basketManager and one for shoppingBasket. Whether
 * those two fields share a basket therefore depends entirely on the bindings passed in.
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
 * Providers are matched to fields by type, not by name. For example, analyticsTrackerProvider supplies the
 * AnalyticsTracker, preferences the UserRepository, and catalogRepositoryProvider the CatalogRepository.
 */
public final class ScannedOrderActivityMembersInjector
        implements MembersInjector<ScannedOrderActivity> {
    /**
     * Read twice per injection: handed whole to injectSession, then resolved separately for
     * intentHandler.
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
     * shoppingBasketProvider and basketProvider share the type ShoppingBasket. Swapping them at a call
     * site still compiles, yet changes which one fills basket and which fills shoppingBasket.
     */
    private final Provider<ShoppingBasket> basketProvider;

    /**
     * Apart from the two ShoppingBasket providers, every parameter type differs, so only those two
     * can be swapped without a compile error.
     */
    public ScannedOrderActivityMembersInjector(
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
            Provider<ShoppingBasket> basketProvider) {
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
        assert basketProvider != null;
        this.basketProvider = basketProvider;
    }

    /**
     * Static factory with the same parameters and order as the constructor, returned as the
     * MembersInjector interface.
     */
    public static MembersInjector<ScannedOrderActivity> create(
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
            Provider<ShoppingBasket> basketProvider) {
        return new ScannedOrderActivityMembersInjector(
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
                shoppingBasketProvider,
                basketProvider);
    }

    @Override
    public void injectMembers(ScannedOrderActivity instance) {
        // Rejects a null target before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs before every field assignment below and receives the provider itself, not a
        // resolved value; a throwing get() further down leaves earlier fields set and later ones
        // untouched.
        ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
        instance.userManager = userRepositoryProvider.get();
        instance.appPreferences = appConfigProvider.get();
        instance.intentHandler = analyticsTrackerProvider.get();
        instance.marketService = serviceProvider.get();
        instance.settings = activityCallbacksProvider.get();
        instance.dataCache = catalogRepositoryProvider.get();
        instance.chatManager = supportIssueStoreProvider.get();
        instance.chatNavigator = chatRepositoryProvider.get();
        instance.messageCounter = chatStoreProvider.get();
        instance.eventBus = eventBusProvider.get();
        // basketManager and shoppingBasket come from different providers, so they hold one object
        // only if both providers return the same instance.
        instance.basketManager = shoppingBasketProvider.get();
        instance.shoppingBasket = basketProvider.get();
    }
}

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
 * Providers are matched to fields by type, not by name. For example, appComponent supplies the
 * AnalyticsTracker, preferences the UserRepository, and userRepository the CatalogRepository.
 */
public final class ScannedOrderActivityMembersInjector
        implements MembersInjector<ScannedOrderActivity> {
    private final Provider<AnalyticsTracker> appComponent;
    private final Provider<UserRepository> preferences;
    private final Provider<AppConfig> accountManager;
    private final Provider<TappMarketService> service;
    private final Provider<ActivityCallbacks> cartManager;
    private final Provider<CatalogRepository> userRepository;
    private final Provider<SupportIssueStore> chatManager;
    private final Provider<ChatRepository> chatRepository;
    private final Provider<ChatStore> chatStore;
    private final Provider<EventBus> eventBus;
    private final Provider<ShoppingBasket> basketComponent;
    /**
     * basketComponent and basketProvider share the type ShoppingBasket. Swapping them at a call
     * site still compiles, yet changes which one fills basket and which fills shoppingBasket.
     */
    private final Provider<ShoppingBasket> basketProvider;

    public ScannedOrderActivityMembersInjector(
            Provider<AnalyticsTracker> appComponent,
            Provider<UserRepository> preferences,
            Provider<AppConfig> accountManager,
            Provider<TappMarketService> service,
            Provider<ActivityCallbacks> cartManager,
            Provider<CatalogRepository> userRepository,
            Provider<SupportIssueStore> chatManager,
            Provider<ChatRepository> chatRepository,
            Provider<ChatStore> chatStore,
            Provider<EventBus> eventBus,
            Provider<ShoppingBasket> basketComponent,
            Provider<ShoppingBasket> basketProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider shows up
        // later, as a NullPointerException on its first get().
        assert appComponent != null;
        this.appComponent = appComponent;
        assert preferences != null;
        this.preferences = preferences;
        assert accountManager != null;
        this.accountManager = accountManager;
        assert service != null;
        this.service = service;
        assert cartManager != null;
        this.cartManager = cartManager;
        assert userRepository != null;
        this.userRepository = userRepository;
        assert chatManager != null;
        this.chatManager = chatManager;
        assert chatRepository != null;
        this.chatRepository = chatRepository;
        assert chatStore != null;
        this.chatStore = chatStore;
        assert eventBus != null;
        this.eventBus = eventBus;
        assert basketComponent != null;
        this.basketComponent = basketComponent;
        assert basketProvider != null;
        this.basketProvider = basketProvider;
    }

    /**
     * Arguments go straight to the constructor in the same order. Keep the two ShoppingBasket
     * providers in place, since the compiler cannot catch them being exchanged.
     */
    public static MembersInjector<ScannedOrderActivity> create(
            Provider<AnalyticsTracker> appComponent,
            Provider<UserRepository> preferences,
            Provider<AppConfig> accountManager,
            Provider<TappMarketService> service,
            Provider<ActivityCallbacks> cartManager,
            Provider<CatalogRepository> userRepository,
            Provider<SupportIssueStore> chatManager,
            Provider<ChatRepository> chatRepository,
            Provider<ChatStore> chatStore,
            Provider<EventBus> eventBus,
            Provider<ShoppingBasket> basketComponent,
            Provider<ShoppingBasket> basketProvider) {
        return new ScannedOrderActivityMembersInjector(
                appComponent,
                preferences,
                accountManager,
                service,
                cartManager,
                userRepository,
                chatManager,
                chatRepository,
                chatStore,
                eventBus,
                basketComponent,
                basketProvider);
    }

    @Override
    public void injectMembers(ScannedOrderActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base activity's session members are injected first, through the shared injector,
        // using the AnalyticsTracker provider; this class's own fields follow.
        ActionBarActivityMembersInjector.injectSession(instance, appComponent);
        // Each get() runs on every injection. Whether it returns a shared or a fresh instance
        // depends on the provider's binding.
        instance.userManager = preferences.get();
        instance.appPreferences = accountManager.get();
        instance.intentHandler = appComponent.get();
        instance.marketService = service.get();
        instance.settings = cartManager.get();
        instance.dataCache = userRepository.get();
        instance.chatManager = chatManager.get();
        instance.chatNavigator = chatRepository.get();
        instance.messageCounter = chatStore.get();
        instance.eventBus = eventBus.get();
        // basket and shoppingBasket come from two separate providers, so they hold the same object
        // only if both bindings resolve to it.
        instance.basketManager = basketComponent.get();
        instance.shoppingBasket = basketProvider.get();
    }
}

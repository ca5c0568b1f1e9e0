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
 * UserRepository, userRepository supplies CatalogRepository, and cartManager supplies
 * ActivityCallbacks.
 */
public final class OrderActivityMembersInjector implements MembersInjector<OrderActivity> {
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
     * The orderPresenter provider fills the checkoutRepository field.
     */
    private final Provider<OrderStatusPresenter> orderPresenter;

    public OrderActivityMembersInjector(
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
            Provider<OrderStatusPresenter> orderPresenter) {
        // These asserts run only with assertions enabled. Without them, a null provider fails
        // later, on its first get().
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
        assert orderPresenter != null;
        this.orderPresenter = orderPresenter;
    }

    /**
     * Arguments pass to the constructor in the same order. All twelve provider types differ, so a
     * misordered call fails to compile instead of miswiring.
     */
    public static MembersInjector<OrderActivity> create(Provider<AnalyticsTracker> appComponent,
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
                                                        Provider<OrderStatusPresenter> orderPresenter) {
        return new OrderActivityMembersInjector(appComponent,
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
                orderPresenter);
    }

    @Override
    public void injectMembers(OrderActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base activity's session members are injected first, through the shared injector and
        // the AnalyticsTracker provider.
        ActionBarActivityMembersInjector.injectSession(instance, appComponent);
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
        // basket and shoppingBasket take separate get() calls on basketComponent, so they hold one
        // object only if that binding returns the same instance.
        instance.basketManager = basketComponent.get();
        instance.shoppingBasket = basketComponent.get();
        instance.checkoutRepository = orderPresenter.get();
        // analytics and analyticsTracker likewise each take their own get() from appComponent.
        instance.analytics = appComponent.get();
    }
}

package com.dorsarex.tappmarket.ui.home;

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
import com.dorsarex.tappmarket.ui.ActionBarActivityMembersInjector;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HomeActivity's fields from the providers; each get() call may yield a fresh object unless
 * the provider scopes it.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    private final Provider<AnalyticsTracker> sessionProvider;
    private final Provider<AppConfig> feedProvider;
    private final Provider<UserRepository> applicationProvider;
    private final Provider<CatalogRepository> cartProvider;
    private final Provider<TappMarketService> serviceProvider;
    private final Provider<SupportIssueStore> chatRepositoryProvider;
    private final Provider<ActivityCallbacks> settingsProvider;
    private final Provider<ChatRepository> chatServiceProvider;
    private final Provider<ChatStore> chatStoreProvider;
    private final Provider<ShoppingBasket> basketProvider;
    private final Provider<EventBus> orderRepositoryProvider;
    private final Provider<PurchasePresenter> presenterProvider;

    /**
     * Parameter order here differs from the field declaration order; callers must pass providers
     * in the parameter order shown.
     */
    public HomeActivity_MembersInjector(Provider<AnalyticsTracker> sessionProvider, Provider<UserRepository> applicationProvider, Provider<AppConfig> feedProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> settingsProvider, Provider<CatalogRepository> cartProvider, Provider<SupportIssueStore> chatRepositoryProvider, Provider<ChatRepository> chatServiceProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> orderRepositoryProvider, Provider<ShoppingBasket> basketProvider, Provider<PurchasePresenter> presenterProvider) {
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert feedProvider != null;
        this.feedProvider = feedProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert cartProvider != null;
        this.cartProvider = cartProvider;
        assert chatRepositoryProvider != null;
        this.chatRepositoryProvider = chatRepositoryProvider;
        assert chatServiceProvider != null;
        this.chatServiceProvider = chatServiceProvider;
        assert chatStoreProvider != null;
        this.chatStoreProvider = chatStoreProvider;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert basketProvider != null;
        this.basketProvider = basketProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeActivity> create(Provider<AnalyticsTracker> sessionProvider, Provider<UserRepository> applicationProvider, Provider<AppConfig> feedProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> settingsProvider, Provider<CatalogRepository> cartProvider, Provider<SupportIssueStore> chatRepositoryProvider, Provider<ChatRepository> chatServiceProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> orderRepositoryProvider, Provider<ShoppingBasket> basketProvider, Provider<PurchasePresenter> presenterProvider) {
        return new HomeActivity_MembersInjector(sessionProvider, applicationProvider, feedProvider, serviceProvider, settingsProvider, cartProvider, chatRepositoryProvider, chatServiceProvider, chatStoreProvider, orderRepositoryProvider, basketProvider, presenterProvider);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class session is injected first, then this class's own fields.
        ActionBarActivityMembersInjector.injectSession(instance, this.sessionProvider);
        instance.userManager = this.applicationProvider.get();
        instance.appPreferences = this.feedProvider.get();
        // intentHandler is filled from the same AnalyticsTracker provider as the session injected
        // above.
        instance.intentHandler = this.sessionProvider.get();
        instance.marketService = this.serviceProvider.get();
        instance.settings = this.settingsProvider.get();
        instance.dataCache = this.cartProvider.get();
        instance.chatManager = this.chatRepositoryProvider.get();
        instance.chatNavigator = this.chatServiceProvider.get();
        instance.messageCounter = this.chatStoreProvider.get();
        instance.eventBus = this.orderRepositoryProvider.get();
        instance.basketManager = this.basketProvider.get();
        instance.presenter = this.presenterProvider.get();
    }
}

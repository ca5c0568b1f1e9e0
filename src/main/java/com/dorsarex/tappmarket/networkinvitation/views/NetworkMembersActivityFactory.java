package com.dorsarex.tappmarket.networkinvitation.views;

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
 * Members injector for NetworkMembersActivity: holds one provider per injected field and fills the
 * activity's fields from them when injectMembers is called.
 */
public final class NetworkMembersActivityFactory implements MembersInjector<NetworkMembersActivity> {
    private final Provider<AnalyticsTracker> sessionProvider;
    private final Provider<UserRepository> applicationProvider;
    private final Provider<AppConfig> appProvider;
    private final Provider<TappMarketService> marketServiceProvider;
    private final Provider<ActivityCallbacks> accountProvider;
    private final Provider<CatalogRepository> cacheProvider;
    private final Provider<SupportIssueStore> chatProvider;
    private final Provider<ChatRepository> chatAdapterProvider;
    private final Provider<ChatStore> chatRepositoryProvider;
    private final Provider<EventBus> chatManagerProvider;
    private final Provider<ShoppingBasket> shoppingBasketProvider;
    private final Provider<NetworkMembersPresenter> membersPresenterProvider;

    /**
     * Every provider must be non-null. The asserts check this only when assertions are enabled;
     * otherwise a null shows up later as a NullPointerException inside injectMembers.
     */
    public NetworkMembersActivityFactory(Provider<AnalyticsTracker> sessionProvider,
                                         Provider<UserRepository> applicationProvider,
                                         Provider<AppConfig> appProvider,
                                         Provider<TappMarketService> marketServiceProvider,
                                         Provider<ActivityCallbacks> accountProvider,
                                         Provider<CatalogRepository> cacheProvider,
                                         Provider<SupportIssueStore> chatProvider,
                                         Provider<ChatRepository> chatAdapterProvider,
                                         Provider<ChatStore> chatRepositoryProvider,
                                         Provider<EventBus> chatManagerProvider,
                                         Provider<ShoppingBasket> shoppingBasketProvider,
                                         Provider<NetworkMembersPresenter> membersPresenterProvider) {

        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert marketServiceProvider != null;
        this.marketServiceProvider = marketServiceProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert chatProvider != null;
        this.chatProvider = chatProvider;
        assert chatAdapterProvider != null;
        this.chatAdapterProvider = chatAdapterProvider;
        assert chatRepositoryProvider != null;
        this.chatRepositoryProvider = chatRepositoryProvider;
        assert chatManagerProvider != null;
        this.chatManagerProvider = chatManagerProvider;
        assert shoppingBasketProvider != null;
        this.shoppingBasketProvider = shoppingBasketProvider;
        assert membersPresenterProvider != null;
        this.membersPresenterProvider = membersPresenterProvider;
    }

    /**
     * Arguments are passed positionally to the constructor. Several have the same generic shape,
     * so keep the order identical in both lists.
     */
    public static MembersInjector<NetworkMembersActivity> create(Provider<AnalyticsTracker> sessionProvider,
                                                   Provider<UserRepository> applicationProvider,
                                                   Provider<AppConfig> appProvider,
                                                   Provider<TappMarketService> marketServiceProvider,
                                                   Provider<ActivityCallbacks> accountProvider,
                                                   Provider<CatalogRepository> cacheProvider,
                                                   Provider<SupportIssueStore> chatProvider,
                                                   Provider<ChatRepository> chatAdapterProvider,
                                                   Provider<ChatStore> chatRepositoryProvider,
                                                   Provider<EventBus> chatManagerProvider,
                                                   Provider<ShoppingBasket> shoppingBasketProvider,
                                                   Provider<NetworkMembersPresenter> membersPresenterProvider) {
        return new NetworkMembersActivityFactory(sessionProvider,
                applicationProvider, appProvider,
                marketServiceProvider, accountProvider,
                cacheProvider,
                chatProvider,
                chatAdapterProvider,
                chatRepositoryProvider,
                chatManagerProvider,
                shoppingBasketProvider,
                membersPresenterProvider);
    }

    /**
     * Each field receives whatever its provider returns at injection time, so instance sharing
     * depends on each provider's scope.
     */
    @Override
    public void injectMembers(NetworkMembersActivity instance) {
        // Fails fast with an explicit message instead of a null dereference on the first field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class injection runs first, using the session provider that is read again below
        // for intentHandler.
        ActionBarActivityMembersInjector.injectSession(instance, sessionProvider);
        instance.userManager = applicationProvider.get();
        instance.appPreferences = appProvider.get();
        instance.intentHandler = sessionProvider.get();
        instance.marketService = marketServiceProvider.get();
        instance.settings = accountProvider.get();
        instance.dataCache = cacheProvider.get();
        instance.chatManager = chatProvider.get();
        instance.chatNavigator = chatAdapterProvider.get();
        instance.messageCounter = chatRepositoryProvider.get();
        instance.eventBus = chatManagerProvider.get();
        instance.basketManager = shoppingBasketProvider.get();
        instance.presenter = membersPresenterProvider.get();
        // chatAdapterProvider feeds both chatNavigator and chatRepository, and they share an
        // instance only when that provider is scoped.
        instance.chatManager3 = chatAdapterProvider.get();
    }
}

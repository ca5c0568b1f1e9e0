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
 * Members injector for NetworkActivity: holds one provider per injected field and fills the
 * activity's fields from them when injectMembers is called.
 */
public final class NetworkActivityFactory implements MembersInjector<NetworkActivity> {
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
    private final Provider<NetworkInvitationPresenter> adProvider;

    /**
     * Every provider must be non-null. The asserts check this only when assertions are enabled;
     * otherwise a null shows up later as a NullPointerException inside injectMembers.
     */
    public NetworkActivityFactory(Provider<AnalyticsTracker> sessionProvider,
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
                                  Provider<NetworkInvitationPresenter> adProvider) {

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
        assert adProvider != null;
        this.adProvider = adProvider;
    }

    /**
     * Static entry point that returns the injector typed as MembersInjector. The arguments are
     * passed straight through in the same order, so reordering parameters here or in the
     * constructor would silently swap providers of the same type.
     */
    public static MembersInjector<NetworkActivity> create(Provider<AnalyticsTracker> sessionProvider,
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
                                            Provider<NetworkInvitationPresenter> adProvider) {
        return new NetworkActivityFactory(sessionProvider,
                applicationProvider, appProvider,
                marketServiceProvider, accountProvider,
                cacheProvider,
                chatProvider,
                chatAdapterProvider,
                chatRepositoryProvider,
                chatManagerProvider,
                shoppingBasketProvider,
                adProvider);
    }

    /**
     * A new object is requested from each provider at injection time. Whether two fields share an
     * instance depends on each provider's scoping, not on this class.
     */
    @Override
    public void injectMembers(NetworkActivity instance) {
        // Fails fast with an explicit message instead of a null dereference on the first field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The shared base-class injection runs first, using the same session provider that is read
        // again below for intentHandler.
        ActionBarActivityMembersInjector.injectSession(instance, sessionProvider);
        instance.userManager = applicationProvider.get();
        instance.appPreferences = appProvider.get();
        // sessionProvider is read a second time here, so this field gets its own get() call and is
        // the same object as the session only if that provider is scoped.
        instance.intentHandler = sessionProvider.get();
        instance.marketService = marketServiceProvider.get();
        instance.settings = accountProvider.get();
        instance.dataCache = cacheProvider.get();
        instance.chatManager = chatProvider.get();
        instance.chatNavigator = chatAdapterProvider.get();
        instance.messageCounter = chatRepositoryProvider.get();
        instance.eventBus = chatManagerProvider.get();
        instance.basketManager = shoppingBasketProvider.get();

        // Only the presenter differs from the members-activity injector; every other field is
        // filled the same way.
        instance.presenter = adProvider.get();
        // chatAdapterProvider is read twice, for chatNavigator and chatRepository. Both fields
        // receive the same instance only when that provider returns a single shared object.
        instance.chatManager2 = chatAdapterProvider.get();
    }
}

package com.dorsarex.tappmarket.messageSearch;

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
 * Sets the injected fields of MessageSearchActivity from the given providers.
 */
public final class MessageSearchActivityMembersInjector implements MembersInjector<MessageSearchActivity> {
    private final Provider<AnalyticsTracker> clientProvider;
    private final Provider<UserRepository> preferencesProvider;
    private final Provider<AppConfig> storeProvider;
    private final Provider<TappMarketService> serviceProvider;
    private final Provider<ActivityCallbacks> dataProvider;
    private final Provider<CatalogRepository> cartProvider;
    private final Provider<SupportIssueStore> chatRepositoryProvider;
    private final Provider<ChatRepository> chatProvider;
    private final Provider<ChatStore> chatSessionProvider;
    private final Provider<EventBus> itemProvider;
    private final Provider<ShoppingBasket> basketProvider;
    private final Provider<MessageSearchPresenter> presenterProvider;

    /**
     * Parameter order is fixed; swapping two providers of the same type would inject the wrong
     * object.
     */
    public MessageSearchActivityMembersInjector(Provider<AnalyticsTracker> clientProvider, Provider<UserRepository> preferencesProvider, Provider<AppConfig> storeProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> dataProvider, Provider<CatalogRepository> cartProvider, Provider<SupportIssueStore> chatRepositoryProvider, Provider<ChatRepository> chatProvider, Provider<ChatStore> chatSessionProvider, Provider<EventBus> itemProvider, Provider<ShoppingBasket> basketProvider, Provider<MessageSearchPresenter> presenterProvider) {
        // Null checks only run when assertions are enabled.
        assert clientProvider != null;

        this.clientProvider = clientProvider;
        assert preferencesProvider != null;

        this.preferencesProvider = preferencesProvider;
        assert storeProvider != null;

        this.storeProvider = storeProvider;
        assert serviceProvider != null;

        this.serviceProvider = serviceProvider;
        assert dataProvider != null;

        this.dataProvider = dataProvider;
        assert cartProvider != null;

        this.cartProvider = cartProvider;
        assert chatRepositoryProvider != null;

        this.chatRepositoryProvider = chatRepositoryProvider;
        assert chatProvider != null;

        this.chatProvider = chatProvider;
        assert chatSessionProvider != null;

        this.chatSessionProvider = chatSessionProvider;
        assert itemProvider != null;

        this.itemProvider = itemProvider;
        assert basketProvider != null;

        this.basketProvider = basketProvider;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageSearchActivity> create(Provider<AnalyticsTracker> clientProvider, Provider<UserRepository> preferencesProvider, Provider<AppConfig> storeProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> dataProvider, Provider<CatalogRepository> cartProvider, Provider<SupportIssueStore> chatRepositoryProvider, Provider<ChatRepository> chatProvider, Provider<ChatStore> chatSessionProvider, Provider<EventBus> itemProvider, Provider<ShoppingBasket> basketProvider, Provider<MessageSearchPresenter> presenterProvider) {
        return new MessageSearchActivityMembersInjector(clientProvider, preferencesProvider, storeProvider, serviceProvider, dataProvider, cartProvider, chatRepositoryProvider, chatProvider, chatSessionProvider, itemProvider, basketProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MessageSearchActivity instance) {
        // Explicit check because asserts may be disabled at run time.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class session injection runs first, then fields are set one by one, each call
            // to get on the provider.
            ActionBarActivityMembersInjector.injectSession(instance, this.clientProvider);
            instance.userManager = this.preferencesProvider.get();
            instance.appPreferences = this.storeProvider.get();
            // intentHandler receives the same AnalyticsTracker provider that injectSession uses.
            instance.intentHandler = this.clientProvider.get();
            instance.marketService = this.serviceProvider.get();
            instance.settings = this.dataProvider.get();
            instance.dataCache = this.cartProvider.get();
            instance.chatManager = this.chatRepositoryProvider.get();
            instance.chatNavigator = this.chatProvider.get();
            instance.messageCounter = this.chatSessionProvider.get();
            instance.eventBus = this.itemProvider.get();
            instance.basketManager = this.basketProvider.get();
            // The presenter is set last; onCreate uses it right after injection.
            instance.presenter = this.presenterProvider.get();
        }
    }
}

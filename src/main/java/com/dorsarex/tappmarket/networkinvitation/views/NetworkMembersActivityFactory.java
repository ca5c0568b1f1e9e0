/*
 * Fills the dependency fields of a NetworkMembersActivity from twelve javax.inject Providers that
 * are stored at construction. injectMembers first passes the analytics provider to
 * ActionBarActivityMembersInjector for the session, then assigns each field from a fresh get()
 * call, ending with the NetworkMembersPresenter and a second ChatRepository. Because every value
 * is fetched at injection time, sharing between fields or activities follows each Provider's
 * scope. No per-activity state is kept, so one injector can serve many instances.
 */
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
 * A Dagger MembersInjector: it fills the fields of an activity that was created elsewhere.
 */
public final class NetworkMembersActivityFactory implements MembersInjector<NetworkMembersActivity> {
    /**
     * Storing Providers defers every dependency request until injectMembers.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AppConfig> appProvider;
    private final Provider<TappMarketService> marketServiceProvider;
    private final Provider<ActivityCallbacks> activityCallbacksProvider;
    private final Provider<CatalogRepository> catalogRepositoryProvider;
    private final Provider<SupportIssueStore> supportIssueStoreProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;
    private final Provider<ChatStore> chatStoreProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ShoppingBasket> shoppingBasketProvider;
    private final Provider<NetworkMembersPresenter> membersPresenterProvider;

    public NetworkMembersActivityFactory(Provider<AnalyticsTracker> analyticsTrackerProvider,
                                         Provider<UserRepository> userRepositoryProvider,
                                         Provider<AppConfig> appProvider,
                                         Provider<TappMarketService> marketServiceProvider,
                                         Provider<ActivityCallbacks> activityCallbacksProvider,
                                         Provider<CatalogRepository> catalogRepositoryProvider,
                                         Provider<SupportIssueStore> supportIssueStoreProvider,
                                         Provider<ChatRepository> chatRepositoryProvider,
                                         Provider<ChatStore> chatStoreProvider,
                                         Provider<EventBus> eventBusProvider,
                                         Provider<ShoppingBasket> shoppingBasketProvider,
                                         Provider<NetworkMembersPresenter> membersPresenterProvider) {

        // Only checked when the JVM has assertions enabled. Without them a null provider is
        // accepted here and throws a NullPointerException when injectMembers calls get() on it.
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert marketServiceProvider != null;
        this.marketServiceProvider = marketServiceProvider;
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
        assert membersPresenterProvider != null;
        this.membersPresenterProvider = membersPresenterProvider;
    }

    /**
     * Forwards all twelve providers in constructor order. Their types are all distinct, so a
     * swapped pair fails to compile.
     */
    public static MembersInjector<NetworkMembersActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider,
                                                   Provider<UserRepository> userRepositoryProvider,
                                                   Provider<AppConfig> appProvider,
                                                   Provider<TappMarketService> marketServiceProvider,
                                                   Provider<ActivityCallbacks> activityCallbacksProvider,
                                                   Provider<CatalogRepository> catalogRepositoryProvider,
                                                   Provider<SupportIssueStore> supportIssueStoreProvider,
                                                   Provider<ChatRepository> chatRepositoryProvider,
                                                   Provider<ChatStore> chatStoreProvider,
                                                   Provider<EventBus> eventBusProvider,
                                                   Provider<ShoppingBasket> shoppingBasketProvider,
                                                   Provider<NetworkMembersPresenter> membersPresenterProvider) {
        return new NetworkMembersActivityFactory(analyticsTrackerProvider,
                userRepositoryProvider, appProvider,
                marketServiceProvider, activityCallbacksProvider,
                catalogRepositoryProvider,
                supportIssueStoreProvider,
                chatRepositoryProvider,
                chatStoreProvider,
                eventBusProvider,
                shoppingBasketProvider,
                membersPresenterProvider);
    }

    @Override
    public void injectMembers(NetworkMembersActivity instance) {
        // Rejects a null target before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Given the provider itself rather than a value, so that helper decides when, and how
        // often, get() is called.
        ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
        instance.userManager = userRepositoryProvider.get();
        instance.appPreferences = appProvider.get();
        // The analytics provider is read again here, so intentHandler and the session hold one
        // object only if that provider is scoped.
        instance.intentHandler = analyticsTrackerProvider.get();
        instance.marketService = marketServiceProvider.get();
        instance.settings = activityCallbacksProvider.get();
        instance.dataCache = catalogRepositoryProvider.get();
        // Each field receives the provider on its right regardless of its name: chatManager gets
        // the SupportIssueStore and messageCounter the ChatStore.
        instance.chatManager = supportIssueStoreProvider.get();
        instance.chatNavigator = chatRepositoryProvider.get();
        instance.messageCounter = chatStoreProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.basketManager = shoppingBasketProvider.get();
        // Assignments run top to bottom, so a get() that throws earlier leaves the presenter and
        // the fields after it unset.
        instance.presenter = membersPresenterProvider.get();
        // chatRepositoryProvider feeds both chatNavigator and chatRepository, and they share an
        // instance only when that provider is scoped.
        instance.chatManager3 = chatRepositoryProvider.get();
    }
}

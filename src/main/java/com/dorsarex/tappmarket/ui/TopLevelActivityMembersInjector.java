package com.dorsarex.tappmarket.ui;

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

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopLevelActivityMembersInjector implements MembersInjector<BaseTopLevelActivity> {
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<TappMarketService> tappMarketServiceProvider;
    private final Provider<ActivityCallbacks> activityCallbacksProvider;
    private final Provider<CatalogRepository> catalogProvider;
    private final Provider<SupportIssueStore> supportIssueStoreProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;
    private final Provider<ChatStore> chatStoreProvider;
    private final Provider<EventBus> eventsProvider;
    private final Provider<ShoppingBasket> basketProvider;

    public TopLevelActivityMembersInjector(
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<TappMarketService> tappMarketServiceProvider,
            Provider<ActivityCallbacks> activityCallbacksProvider,
            Provider<CatalogRepository> catalogProvider,
            Provider<SupportIssueStore> supportIssueStoreProvider,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<ChatStore> chatStoreProvider,
            Provider<EventBus> eventsProvider,
            Provider<ShoppingBasket> basketProvider) {
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert tappMarketServiceProvider != null;
        this.tappMarketServiceProvider = tappMarketServiceProvider;
        assert activityCallbacksProvider != null;
        this.activityCallbacksProvider = activityCallbacksProvider;
        assert catalogProvider != null;
        this.catalogProvider = catalogProvider;
        assert supportIssueStoreProvider != null;
        this.supportIssueStoreProvider = supportIssueStoreProvider;
        assert chatRepositoryProvider != null;
        this.chatRepositoryProvider = chatRepositoryProvider;
        assert chatStoreProvider != null;
        this.chatStoreProvider = chatStoreProvider;
        assert eventsProvider != null;
        this.eventsProvider = eventsProvider;
        assert basketProvider != null;
        this.basketProvider = basketProvider;
    }

    public static MembersInjector<BaseTopLevelActivity> create(
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<TappMarketService> tappMarketServiceProvider,
            Provider<ActivityCallbacks> activityCallbacksProvider,
            Provider<CatalogRepository> catalogProvider,
            Provider<SupportIssueStore> supportIssueStoreProvider,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<ChatStore> chatStoreProvider,
            Provider<EventBus> eventsProvider,
            Provider<ShoppingBasket> basketProvider) {
        return new TopLevelActivityMembersInjector(
                analyticsProvider, appConfigProvider, userRepositoryProvider, tappMarketServiceProvider,
                activityCallbacksProvider, catalogProvider, supportIssueStoreProvider,
                chatRepositoryProvider, chatStoreProvider, eventsProvider, basketProvider);
    }

    @Override
    public void injectMembers(BaseTopLevelActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ActionBarActivityMembersInjector.injectSession(instance, analyticsProvider);
        instance.userManager = userRepositoryProvider.get();
        instance.appPreferences = appConfigProvider.get();
        instance.intentHandler = analyticsProvider.get();
        instance.marketService = tappMarketServiceProvider.get();
        instance.settings = activityCallbacksProvider.get();
        instance.dataCache = catalogProvider.get();
        instance.chatManager = supportIssueStoreProvider.get();
        instance.chatNavigator = chatRepositoryProvider.get();
        instance.messageCounter = chatStoreProvider.get();
        instance.eventBus = eventsProvider.get();
        instance.basketManager = basketProvider.get();
    }
}

package com.dorsarex.tappmarket.locationAnnouncement;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.util.ActivityCallbacks;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the activity's injected fields. The provider field names do not match their types, so read
 * by type.
 */
public final class GetStartedActivityMembersInjector implements MembersInjector<GetStartedActivity> {
    private final Provider<AnalyticsTracker> userManager;
    private final Provider<UserRepository> accountProvider;
    private final Provider<AppConfig> settingsProvider;
    private final Provider<TappMarketService> service;
    private final Provider<ActivityCallbacks> locationProvider;
    private final Provider<CatalogRepository> dataProvider;
    private final Provider<SupportIssueStore> chatProvider;
    private final Provider<ChatRepository> chatListProvider;
    private final Provider<ChatStore> chatMessageProvider;
    private final Provider<EventBus> contactProvider;
    private final Provider<ShoppingBasket> basketProvider;

    public GetStartedActivityMembersInjector(Provider<AnalyticsTracker> userManager, Provider<UserRepository> accountProvider, Provider<AppConfig> settingsProvider, Provider<TappMarketService> service, Provider<ActivityCallbacks> locationProvider, Provider<CatalogRepository> dataProvider, Provider<SupportIssueStore> chatProvider, Provider<ChatRepository> chatListProvider, Provider<ChatStore> chatMessageProvider, Provider<EventBus> contactProvider, Provider<ShoppingBasket> basketProvider) {
        // These checks are skipped unless assertions are enabled.
        assert userManager != null;
        this.userManager = userManager;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert service != null;
        this.service = service;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert chatProvider != null;
        this.chatProvider = chatProvider;
        assert chatListProvider != null;
        this.chatListProvider = chatListProvider;
        assert chatMessageProvider != null;
        this.chatMessageProvider = chatMessageProvider;
        assert contactProvider != null;
        this.contactProvider = contactProvider;
        assert basketProvider != null;
        this.basketProvider = basketProvider;
    }

    public static MembersInjector<GetStartedActivity> create(Provider<AnalyticsTracker> userManager, Provider<UserRepository> accountProvider, Provider<AppConfig> settingsProvider, Provider<TappMarketService> service, Provider<ActivityCallbacks> locationProvider, Provider<CatalogRepository> dataProvider, Provider<SupportIssueStore> chatProvider, Provider<ChatRepository> chatListProvider, Provider<ChatStore> chatMessageProvider, Provider<EventBus> contactProvider, Provider<ShoppingBasket> basketProvider) {
        return new GetStartedActivityMembersInjector(userManager, accountProvider, settingsProvider, service, locationProvider, dataProvider, chatProvider, chatListProvider, chatMessageProvider, contactProvider, basketProvider);
    }

    @Override
    public void injectMembers(GetStartedActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class injection runs before the assignments below, which can overwrite fields it
        // set.
        com.dorsarex.tappmarket.ui.ActionBarActivityMembersInjector.injectSession(instance, userManager);
        // The field userManager receives a UserRepository, while the AnalyticsTracker goes to
        // intentHandler.
        instance.userManager = this.accountProvider.get();
        instance.appPreferences = this.settingsProvider.get();
        instance.intentHandler = this.userManager.get();
        instance.marketService = this.service.get();
        instance.settings = this.locationProvider.get();
        instance.dataCache = this.dataProvider.get();
        instance.chatManager = this.chatProvider.get();
        instance.chatNavigator = this.chatListProvider.get();
        instance.messageCounter = this.chatMessageProvider.get();
        instance.eventBus = this.contactProvider.get();
        // Each provider's get() is called once per injection, and whether a shared instance is
        // returned depends on the provider.
        instance.basketManager = this.basketProvider.get();
    }
}

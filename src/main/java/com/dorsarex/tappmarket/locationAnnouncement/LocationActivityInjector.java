package com.dorsarex.tappmarket.locationAnnouncement;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.util.ActivityCallbacks;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.ui.ActionBarActivityMembersInjector;

/**
 * Members injector for MyLocationActivity. Each field holds a provider, and values are fetched
 * through b() at injection time, not at construction.
 */
public final class LocationActivityInjector implements a.a_2<MyLocationActivity> {

    private final javax.a.a_2<AppConfig> appConfig;
    private final javax.a.a_2<CatalogRepository> basketManager;
    private final javax.a.a_2<ChatRepository> chatManager;
    private final javax.a.a_2<ChatStore> chatSession;
    private final javax.a.a_2<SupportIssueStore> chatStore;
    private final javax.a.a_2<AnalyticsTracker> component;
    private final javax.a.a_2<i.a_2> eventBus;
    private final javax.a.a_2<UserRepository> application;
    private final javax.a.a_2<EventBus> locationTracker;
    private final javax.a.a_2<TappMarketService> marketService;
    private final javax.a.a_2<ActivityCallbacks> preferences;
    private final javax.a.a_2<ShoppingBasket> repository;

    public LocationActivityInjector(javax.a.a_2<AnalyticsTracker> app, javax.a.a_2<UserRepository> component, javax.a.a_2<AppConfig> appConfig, javax.a.a_2<TappMarketService> marketService, javax.a.a_2<ActivityCallbacks> preferences, javax.a.a_2<CatalogRepository> chatStore, javax.a.a_2<SupportIssueStore> chatManager, javax.a.a_2<ChatRepository> chatSession, javax.a.a_2<ChatStore> repository, javax.a.a_2<EventBus> locationTracker, javax.a.a_2<ShoppingBasket> eventBus, javax.a.a_2<i.a_2> folder) {
        // These asserts run only when assertions are enabled; otherwise a null provider surfaces
        // later, during injection.
        assert app != null;
        this.component = app;
        assert component != null;
        this.application = component;
        assert appConfig != null;
        this.appConfig = appConfig;
        assert marketService != null;
        this.marketService = marketService;
        assert preferences != null;
        this.preferences = preferences;
        assert chatStore != null;
        // Parameter names do not match the fields they fill; the assignment here decides which
        // provider feeds which member.
        this.basketManager = chatStore;
        assert chatManager != null;
        this.chatStore = chatManager;
        assert chatSession != null;
        this.chatManager = chatSession;
        assert repository != null;
        this.chatSession = repository;
        assert locationTracker != null;
        this.locationTracker = locationTracker;
        assert eventBus != null;
        this.repository = eventBus;
        assert folder != null;
        this.eventBus = folder;
    }

    public static a.a_2<MyLocationActivity> create(javax.a.a_2<AnalyticsTracker> app, javax.a.a_2<UserRepository> component, javax.a.a_2<AppConfig> appConfig, javax.a.a_2<TappMarketService> marketService, javax.a.a_2<ActivityCallbacks> preferences, javax.a.a_2<CatalogRepository> chatStore, javax.a.a_2<SupportIssueStore> chatManager, javax.a.a_2<ChatRepository> chatSession, javax.a.a_2<ChatStore> repository, javax.a.a_2<EventBus> locationTracker, javax.a.a_2<ShoppingBasket> eventBus, javax.a.a_2<i.a_2> folder) {
        return new LocationActivityInjector(app, component, appConfig, marketService, preferences, chatStore, chatManager, chatSession, repository, locationTracker, eventBus, folder);
    }

    @Override
    public void a(MyLocationActivity instance) {
        // Rejects a null instance up front, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, so the fields below are assigned after them.
        ActionBarActivityMembersInjector.injectSession(instance, component);
        instance.userManager = application.b();
        instance.appPreferences = appConfig.b();
        // The component provider is read twice, here and for userManager2; whether both reads
        // return the same object depends on the provider's scoping.
        instance.intentHandler = component.b();
        instance.marketService = marketService.b();
        instance.settings = preferences.b();
        instance.dataCache = basketManager.b();
        instance.chatManager = chatStore.b();
        instance.chatNavigator = chatManager.b();
        instance.messageCounter = chatSession.b();
        // The locationTracker provider also fills locationRepository below, with the same scoping
        // caveat.
        instance.eventBus = locationTracker.b();
        instance.basketManager = repository.b();
        instance.userManager2 = component.b();
        instance.locationRepository = locationTracker.b();
        instance.presenter = eventBus.b();
    }
}

/*
 * Fills a HomeActivity's injected fields from a fixed set of providers. The constructor stores the
 * providers. injectMembers first runs the session injection from ActionBarActivityMembersInjector,
 * then assigns each field from one provider's get. Each get on a forwarding provider asks the
 * AppComponent again, so the injected values reflect the AppComponent at injection time.
 */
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

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    /**
     * Each field holds a provider, not a value, so nothing is resolved until injectMembers runs.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<CatalogRepository> catalogRepositoryProvider;
    private final Provider<TappMarketService> serviceProvider;
    private final Provider<SupportIssueStore> supportIssueStoreProvider;
    private final Provider<ActivityCallbacks> activityCallbacksProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;
    private final Provider<ChatStore> chatStoreProvider;
    private final Provider<ShoppingBasket> basketProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<PurchasePresenter> presenterProvider;

    /**
     * The asserts take effect only when Java assertions are enabled; otherwise a null provider is
     * stored and fails at injection time.
     */
    public HomeActivity_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> basketProvider, Provider<PurchasePresenter> presenterProvider) {
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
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
        assert basketProvider != null;
        this.basketProvider = basketProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * The parameter order is fixed; DaggerHomeComponent passes its providers in exactly this
     * sequence.
     */
    public static MembersInjector<HomeActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> basketProvider, Provider<PurchasePresenter> presenterProvider) {
        return new HomeActivity_MembersInjector(analyticsTrackerProvider, userRepositoryProvider, appConfigProvider, serviceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, basketProvider, presenterProvider);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        // Checked explicitly, so a null activity fails with a clear message before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The session injection runs first with the analytics tracker provider, so the inherited
        // members are set before the home-specific fields.
        ActionBarActivityMembersInjector.injectSession(instance, this.analyticsTrackerProvider);
        instance.userManager = this.userRepositoryProvider.get();
        instance.appPreferences = this.appConfigProvider.get();
        // Fields receive providers by type, not by name: intentHandler takes the analytics
        // tracker, settings the activity callbacks, dataCache the catalog repository, chatManager
        // the support issue store, chatNavigator the chat repository, and messageCounter the chat
        // store.
        instance.intentHandler = this.analyticsTrackerProvider.get();
        instance.marketService = this.serviceProvider.get();
        instance.settings = this.activityCallbacksProvider.get();
        instance.dataCache = this.catalogRepositoryProvider.get();
        instance.chatManager = this.supportIssueStoreProvider.get();
        instance.chatNavigator = this.chatRepositoryProvider.get();
        instance.messageCounter = this.chatStoreProvider.get();
        instance.eventBus = this.eventBusProvider.get();
        instance.basketManager = this.basketProvider.get();
        // Backed by the memoized provider, so repeat injections through one component hand out the
        // same presenter.
        instance.presenter = this.presenterProvider.get();
    }
}

package com.dorsarex.tappmarket.ui.products.shippable;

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
 * Fills the activity's fields from twelve providers; the order of the constructor and create
 * parameters must match the field list exactly.
 */
public final class ShippableProductActivityMembersInjectorFactory implements MembersInjector<ShippableProductActivity>{
    private final Provider<AnalyticsTracker> trackerProvider;
    private final Provider<UserRepository> applicationProvider;
    private final Provider<AppConfig> featureFlagsProvider;
    private final Provider<TappMarketService> apiServiceProvider;
    private final Provider<ActivityCallbacks> settingsProvider;
    private final Provider<CatalogRepository> cacheProvider;
    private final Provider<SupportIssueStore> chatProvider;
    private final Provider<ChatRepository> chatApiProvider;
    private final Provider<ChatStore> chatRepositoryProvider;
    private final Provider<EventBus> analyticsProvider;
    private final Provider<ShoppingBasket> basketProvider;
    private final Provider<ShippableProductContract.ShippableProductPresenter> presenterProvider;

    /**
     * Each assert runs only when the JVM has assertions enabled, so a null provider is not caught
     * here in normal runs.
     */
    public ShippableProductActivityMembersInjectorFactory(Provider<AnalyticsTracker> trackerProvider, Provider<UserRepository> applicationProvider, Provider<AppConfig> featureFlagsProvider, Provider<TappMarketService> apiServiceProvider, Provider<ActivityCallbacks> settingsProvider, Provider<CatalogRepository> cacheProvider, Provider<SupportIssueStore> chatProvider, Provider<ChatRepository> chatApiProvider, Provider<ChatStore> chatRepositoryProvider, Provider<EventBus> analyticsProvider, Provider<ShoppingBasket> basketProvider, Provider<ShippableProductContract.ShippableProductPresenter> presenterProvider){
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert featureFlagsProvider != null;
        this.featureFlagsProvider = featureFlagsProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert chatProvider != null;
        this.chatProvider = chatProvider;
        assert chatApiProvider != null;
        this.chatApiProvider = chatApiProvider;
        assert chatRepositoryProvider != null;
        this.chatRepositoryProvider = chatRepositoryProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert basketProvider != null;
        this.basketProvider = basketProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShippableProductActivity> create(Provider<AnalyticsTracker> trackerProvider, Provider<UserRepository> applicationProvider, Provider<AppConfig> featureFlagsProvider, Provider<TappMarketService> apiServiceProvider, Provider<ActivityCallbacks> settingsProvider, Provider<CatalogRepository> cacheProvider, Provider<SupportIssueStore> chatProvider, Provider<ChatRepository> chatApiProvider, Provider<ChatStore> chatRepositoryProvider, Provider<EventBus> analyticsProvider, Provider<ShoppingBasket> basketProvider, Provider<ShippableProductContract.ShippableProductPresenter> presenterProvider){
        return new ShippableProductActivityMembersInjectorFactory(trackerProvider, applicationProvider, featureFlagsProvider, apiServiceProvider, settingsProvider, cacheProvider, chatProvider, chatApiProvider, chatRepositoryProvider, analyticsProvider, basketProvider, presenterProvider);
    }

    /**
     * A null target throws at once, before any provider's get() is called.
     */
    @Override public void injectMembers(ShippableProductActivity instance){
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }else{
            // Session setup from the shared action-bar injector runs first, before the fields
            // specific to this activity.
            ActionBarActivityMembersInjector.injectSession(instance, this.trackerProvider);
            instance.userManager = this.applicationProvider.get();
            instance.appPreferences = this.featureFlagsProvider.get();
            // trackerProvider is read twice, once by injectSession and once here, so intentHandler
            // gets whatever a fresh get() returns.
            instance.intentHandler = this.trackerProvider.get();
            instance.marketService = this.apiServiceProvider.get();
            instance.settings = this.settingsProvider.get();
            instance.dataCache = this.cacheProvider.get();
            instance.chatManager = this.chatProvider.get();
            instance.chatNavigator = this.chatApiProvider.get();
            instance.messageCounter = this.chatRepositoryProvider.get();
            instance.eventBus = this.analyticsProvider.get();
            // basketProvider is queried twice; both fields share one instance only if the provider
            // returns the same object each time.
            instance.basketManager = this.basketProvider.get();
            instance.shoppingBasketManager = this.basketProvider.get();
            // The presenter is assigned last, after every other field is set.
            instance.presenter = this.presenterProvider.get();
        }
    }
}

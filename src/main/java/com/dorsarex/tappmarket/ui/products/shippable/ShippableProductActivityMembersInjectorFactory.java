/*
 * Fills the dependency fields of a ShippableProductActivity from a fixed set of providers.
 * create() or the constructor captures one provider per dependency. injectMembers() first hands
 * the tracker provider to ActionBarActivityMembersInjector.injectSession, then pulls a value from
 * each provider and writes it into the matching activity field. Nothing is fetched until
 * injectMembers() runs, so every get() happens at injection time, once per field.
 */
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
 * Implements Dagger's MembersInjector, so an activity created by the framework can still receive
 * its fields afterwards.
 */
public final class ShippableProductActivityMembersInjectorFactory implements MembersInjector<ShippableProductActivity>{
    /**
     * Providers are held instead of values, so each dependency is resolved afresh on every
     * injectMembers() call.
     */
    private final Provider<AnalyticsTracker> trackerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<TappMarketService> tappMarketServiceProvider;
    private final Provider<ActivityCallbacks> activityCallbacksProvider;
    private final Provider<CatalogRepository> catalogRepositoryProvider;
    private final Provider<SupportIssueStore> supportIssueStoreProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;
    private final Provider<ChatStore> chatStoreProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ShoppingBasket> basketProvider;
    private final Provider<ShippableProductContract.ShippableProductPresenter> presenterProvider;

    /**
     * Each assert runs only when Java assertions are enabled. Otherwise a null provider is stored
     * as is and surfaces only as a NullPointerException when injectMembers() calls get() on it.
     */
    public ShippableProductActivityMembersInjectorFactory(Provider<AnalyticsTracker> trackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> tappMarketServiceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> basketProvider, Provider<ShippableProductContract.ShippableProductPresenter> presenterProvider){
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert tappMarketServiceProvider != null;
        this.tappMarketServiceProvider = tappMarketServiceProvider;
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
     * Returns the injector typed as the interface, so callers only see injectMembers().
     */
    public static MembersInjector<ShippableProductActivity> create(Provider<AnalyticsTracker> trackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> tappMarketServiceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> basketProvider, Provider<ShippableProductContract.ShippableProductPresenter> presenterProvider){
        return new ShippableProductActivityMembersInjectorFactory(trackerProvider, userRepositoryProvider, appConfigProvider, tappMarketServiceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, basketProvider, presenterProvider);
    }

    /**
     * A null instance throws NullPointerException with a message before any provider is touched.
     */
    @Override public void injectMembers(ShippableProductActivity instance){
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }else{
            // The shared session step runs first and receives the tracker provider itself, not a
            // value taken from it.
            ActionBarActivityMembersInjector.injectSession(instance, this.trackerProvider);
            instance.userManager = this.userRepositoryProvider.get();
            instance.appPreferences = this.appConfigProvider.get();
            // The tracker provider is read a second time here, so intentHandler gets whatever this
            // separate get() call yields.
            instance.intentHandler = this.trackerProvider.get();
            instance.marketService = this.tappMarketServiceProvider.get();
            instance.settings = this.activityCallbacksProvider.get();
            instance.dataCache = this.catalogRepositoryProvider.get();
            instance.chatManager = this.supportIssueStoreProvider.get();
            instance.chatNavigator = this.chatRepositoryProvider.get();
            instance.messageCounter = this.chatStoreProvider.get();
            instance.eventBus = this.eventBusProvider.get();
            // basketManager and shoppingBasketManager come from two separate get() calls on the
            // same basket provider; whether they hold one object depends on how that provider is
            // scoped.
            instance.basketManager = this.basketProvider.get();
            instance.shoppingBasketManager = this.basketProvider.get();
            // Only the presenter instance is stored; no presenter method is called during
            // injection.
            instance.presenter = this.presenterProvider.get();
        }
    }
}

/*
 * Fills the dependency fields of a NetworkActivity from twelve javax.inject Providers that are
 * held from construction onward. create builds the injector, and injectMembers, called on an
 * already constructed activity, first hands session injection to ActionBarActivityMembersInjector
 * and then assigns each field from a get() call. Every get() happens at injection time, so whether
 * two fields, or two activities, share an object depends only on how each Provider is scoped. The
 * injector keeps no per-activity state and can serve many instances.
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
 * Implements Dagger's MembersInjector, so it fills the fields of an activity it did not construct.
 */
public final class NetworkActivityFactory implements MembersInjector<NetworkActivity> {
    /**
     * Providers rather than values are stored, so no dependency is requested until injectMembers
     * runs.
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
    private final Provider<NetworkInvitationPresenter> networkInvitationPresenterProvider;

    public NetworkActivityFactory(Provider<AnalyticsTracker> analyticsTrackerProvider,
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
                                  Provider<NetworkInvitationPresenter> networkInvitationPresenterProvider) {

        // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
        // stored as it is and throws a NullPointerException at its get() call inside
        // injectMembers.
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
        assert networkInvitationPresenterProvider != null;
        this.networkInvitationPresenterProvider = networkInvitationPresenterProvider;
    }

    /**
     * Returns the interface type and forwards the arguments in constructor order. Each parameter
     * has a distinct Provider type, so two misordered arguments fail to compile.
     */
    public static MembersInjector<NetworkActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider,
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
                                            Provider<NetworkInvitationPresenter> networkInvitationPresenterProvider) {
        return new NetworkActivityFactory(analyticsTrackerProvider,
                userRepositoryProvider, appProvider,
                marketServiceProvider, activityCallbacksProvider,
                catalogRepositoryProvider,
                supportIssueStoreProvider,
                chatRepositoryProvider,
                chatStoreProvider,
                eventBusProvider,
                shoppingBasketProvider,
                networkInvitationPresenterProvider);
    }

    @Override
    public void injectMembers(NetworkActivity instance) {
        // A null activity is rejected before any provider is called, so nothing is fetched for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs before the field assignments and receives the analytics provider itself, not a
        // value, which leaves the number and timing of its get() calls to that helper.
        ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
        instance.userManager = userRepositoryProvider.get();
        instance.appPreferences = appProvider.get();
        // analyticsTrackerProvider is read a second time here, so this field gets its own get() call and is
        // the same object as the session only if that provider is scoped.
        instance.intentHandler = analyticsTrackerProvider.get();
        instance.marketService = marketServiceProvider.get();
        instance.settings = activityCallbacksProvider.get();
        instance.dataCache = catalogRepositoryProvider.get();
        // Each field takes the value of the provider on its right, whatever its name suggests:
        // chatManager holds the SupportIssueStore, settings the ActivityCallbacks and
        // messageCounter the ChatStore.
        instance.chatManager = supportIssueStoreProvider.get();
        instance.chatNavigator = chatRepositoryProvider.get();
        instance.messageCounter = chatStoreProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.basketManager = shoppingBasketProvider.get();

        // Assignments run top to bottom, so if any earlier get() throws, this presenter and every
        // field below it stay unset.
        instance.presenter = networkInvitationPresenterProvider.get();
        // chatRepositoryProvider is read twice, for chatNavigator and chatRepository. Both fields
        // receive the same instance only when that provider returns a single shared object.
        instance.chatManager2 = chatRepositoryProvider.get();
    }
}

/*
 * Dagger members injector that fills the fields of a GetStartedActivity from eleven providers
 * stored at construction. create or the constructor keeps the providers, and each injectMembers
 * call first hands the analytics provider to ActionBarActivityMembersInjector.injectSession, then
 * calls get() once on each of the eleven providers and assigns the results. Field names do not
 * follow the provided types, so match fields by provider when editing: for example settings
 * receives ActivityCallbacks and chatManager receives SupportIssueStore. Whether two activities
 * share an instance depends on each provider's scoping, not on this class.
 */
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
 * Fills the activity's injected fields.
 */
public final class GetStartedActivityMembersInjector implements MembersInjector<GetStartedActivity> {
    /**
     * This provider is read twice per injection: passed as is to injectSession, and resolved with
     * get() for intentHandler.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<TappMarketService> serviceProvider;
    private final Provider<ActivityCallbacks> activityCallbacksProvider;
    private final Provider<CatalogRepository> catalogRepositoryProvider;
    private final Provider<SupportIssueStore> supportIssueStoreProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;
    private final Provider<ChatStore> chatStoreProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ShoppingBasket> basketProvider;

    /**
     * The asserts run only when the runtime enables Java assertions; otherwise a null provider is
     * stored without complaint.
     */
    public GetStartedActivityMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> basketProvider) {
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
    }

    /**
     * Same result as the constructor, but typed as the MembersInjector interface so callers do not
     * depend on this class.
     */
    public static MembersInjector<GetStartedActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> basketProvider) {
        return new GetStartedActivityMembersInjector(analyticsTrackerProvider, userRepositoryProvider, appConfigProvider, serviceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, basketProvider);
    }

    @Override
    public void injectMembers(GetStartedActivity instance) {
        // A null activity is rejected before any provider is touched, so no get() runs for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Receives the provider object rather than a resolved AnalyticsTracker, and runs before
        // any field assignment below.
        com.dorsarex.tappmarket.ui.ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
        // The field analyticsTrackerProvider receives a UserRepository, while the AnalyticsTracker goes to
        // intentHandler.
        instance.userManager = this.userRepositoryProvider.get();
        // appPreferences receives the AppConfig instance.
        instance.appPreferences = this.appConfigProvider.get();
        // A separate get() on the provider already handed to injectSession; whether both see the
        // same object depends on that provider's scoping.
        instance.intentHandler = this.analyticsTrackerProvider.get();
        instance.marketService = this.serviceProvider.get();
        // settings receives ActivityCallbacks, not a settings type.
        instance.settings = this.activityCallbacksProvider.get();
        instance.dataCache = this.catalogRepositoryProvider.get();
        // The next three fields take SupportIssueStore, ChatRepository and ChatStore in that
        // order: chatManager, chatNavigator, messageCounter.
        instance.chatManager = this.supportIssueStoreProvider.get();
        instance.chatNavigator = this.chatRepositoryProvider.get();
        instance.messageCounter = this.chatStoreProvider.get();
        instance.eventBus = this.eventBusProvider.get();
        // If any get() throws, the fields after it stay unset and the ones before keep their new
        // values.
        instance.basketManager = this.basketProvider.get();
    }
}

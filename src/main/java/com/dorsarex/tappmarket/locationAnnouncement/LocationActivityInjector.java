/*
 * Fills the dependency fields of a MyLocationActivity from twelve providers, as Dagger members
 * injection. create and the constructor take the providers in one fixed order and store each in a
 * field. The field's declared type, not its name, tells which dependency it supplies.
 * injectMembers first passes the component provider to
 * ActionBarActivityMembersInjector.injectSession, then assigns each activity field from a
 * provider; some providers feed more than one field.
 */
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
 * through get() at injection time, not at construction.
 */
public final class LocationActivityInjector implements dagger.MembersInjector<MyLocationActivity> {

    /**
     * By declared type: component holds the AnalyticsTracker provider, eventBus the Presenter
     * provider and repository the ShoppingBasket provider.
     */
    private final javax.inject.Provider<AppConfig> appConfigProvider;
    private final javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;
    private final javax.inject.Provider<ChatRepository> chatManager;
    private final javax.inject.Provider<ChatStore> chatSession;
    private final javax.inject.Provider<SupportIssueStore> chatStore;
    private final javax.inject.Provider<AnalyticsTracker> component;
    private final javax.inject.Provider<LocationAnnouncementContract.Presenter> eventBus;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<TappMarketService> marketServiceProvider;
    private final javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider;
    private final javax.inject.Provider<ShoppingBasket> repository;

    /**
     * Each parameter is stored by its type. analyticsTrackerProvider goes to component, component
     * (UserRepository) to userRepositoryProvider, chatStore (CatalogRepository) to
     * catalogRepositoryProvider and chatManager (SupportIssueStore) to chatStore. chatSession
     * (ChatRepository) goes to chatManager, repository (ChatStore) to chatSession, eventBus
     * (ShoppingBasket) to repository and folder (Presenter) to eventBus.
     */
    public LocationActivityInjector(javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<UserRepository> component, javax.inject.Provider<AppConfig> appConfigProvider, javax.inject.Provider<TappMarketService> marketServiceProvider, javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider, javax.inject.Provider<CatalogRepository> chatStore, javax.inject.Provider<SupportIssueStore> chatManager, javax.inject.Provider<ChatRepository> chatSession, javax.inject.Provider<ChatStore> repository, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<ShoppingBasket> eventBus, javax.inject.Provider<LocationAnnouncementContract.Presenter> folder) {
        // These assert checks run only when Java assertions are enabled. Without them a null
        // provider is stored and fails with a NullPointerException once injectMembers calls get()
        // on it.
        assert analyticsTrackerProvider != null;
        this.component = analyticsTrackerProvider;
        assert component != null;
        this.userRepositoryProvider = component;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert marketServiceProvider != null;
        this.marketServiceProvider = marketServiceProvider;
        assert activityCallbacksProvider != null;
        this.activityCallbacksProvider = activityCallbacksProvider;
        assert chatStore != null;
        this.catalogRepositoryProvider = chatStore;
        assert chatManager != null;
        this.chatStore = chatManager;
        assert chatSession != null;
        this.chatManager = chatSession;
        assert repository != null;
        this.chatSession = repository;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert eventBus != null;
        this.repository = eventBus;
        assert folder != null;
        this.eventBus = folder;
    }

    /**
     * Every parameter has a distinct Provider type, so passing them out of order fails to compile.
     */
    public static dagger.MembersInjector<MyLocationActivity> create(javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<UserRepository> component, javax.inject.Provider<AppConfig> appConfigProvider, javax.inject.Provider<TappMarketService> marketServiceProvider, javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider, javax.inject.Provider<CatalogRepository> chatStore, javax.inject.Provider<SupportIssueStore> chatManager, javax.inject.Provider<ChatRepository> chatSession, javax.inject.Provider<ChatStore> repository, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<ShoppingBasket> eventBus, javax.inject.Provider<LocationAnnouncementContract.Presenter> folder) {
        return new LocationActivityInjector(analyticsTrackerProvider, component, appConfigProvider, marketServiceProvider, activityCallbacksProvider, chatStore, chatManager, chatSession, repository, eventBusProvider, eventBus, folder);
    }

    @Override
    public void injectMembers(MyLocationActivity instance) {
        // A null activity is rejected before any provider is touched, so no get() runs for a
        // failed injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The shared ActionBarActivity injection runs first and receives the AnalyticsTracker
        // provider itself, not a fetched value.
        ActionBarActivityMembersInjector.injectSession(instance, component);
        instance.userManager = userRepositoryProvider.get();
        instance.appPreferences = appConfigProvider.get();
        // component.get() is called here and again for userManager2, so both fields come from the
        // AnalyticsTracker provider, through one get() call each.
        instance.intentHandler = component.get();
        instance.marketService = marketServiceProvider.get();
        instance.settings = activityCallbacksProvider.get();
        instance.dataCache = catalogRepositoryProvider.get();
        // By declared type, chatManager receives a SupportIssueStore, chatNavigator a
        // ChatRepository and messageCounter a ChatStore.
        instance.chatManager = chatStore.get();
        instance.chatNavigator = chatManager.get();
        instance.messageCounter = chatSession.get();
        // The eventBusProvider provider also fills locationRepository below, with the same scoping
        // caveat.
        instance.eventBus = eventBusProvider.get();
        // basketManager gets the ShoppingBasket from the field named repository, and presenter
        // below gets the Presenter from the field named eventBus.
        instance.basketManager = repository.get();
        instance.userManager2 = component.get();
        instance.locationRepository = eventBusProvider.get();
        instance.presenter = eventBus.get();
    }
}

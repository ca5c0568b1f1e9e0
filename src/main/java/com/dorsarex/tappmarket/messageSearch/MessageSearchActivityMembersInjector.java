/*
 * Fills the injected fields of a MessageSearchActivity from providers that are supplied once at
 * construction. MessageSearchComponent builds this injector through create. Each injectMembers
 * call asks every provider for a value at that moment, so whether two calls share objects depends
 * on the provider; the presenter provider, for example, memoizes. The superclass session is
 * injected first through ActionBarActivityMembersInjector, then the activity's own fields, ending
 * with presenter.
 */
package com.dorsarex.tappmarket.messageSearch;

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

public final class MessageSearchActivityMembersInjector implements MembersInjector<MessageSearchActivity> {
    /**
     * One provider per injected dependency. The providers are read only inside injectMembers.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<TappMarketService> serviceProvider;
    private final Provider<ActivityCallbacks> activityCallbacksProvider;
    private final Provider<CatalogRepository> catalogRepositoryProvider;
    private final Provider<SupportIssueStore> supportIssueStoreProvider;
    private final Provider<ChatRepository> chatProvider;
    private final Provider<ChatStore> chatStoreProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ShoppingBasket> basketProvider;
    private final Provider<MessageSearchPresenter> presenterProvider;

    public MessageSearchActivityMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> basketProvider, Provider<MessageSearchPresenter> presenterProvider) {
        // These null checks run only when the JVM has assertions enabled. Otherwise a null
        // provider is stored, and its get call throws later inside injectMembers.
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
        assert chatProvider != null;

        this.chatProvider = chatProvider;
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
     * Static factory with the same parameter order as the constructor.
     * MessageSearchComponent.initialize calls it once all providers exist.
     */
    public static MembersInjector<MessageSearchActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> basketProvider, Provider<MessageSearchPresenter> presenterProvider) {
        return new MessageSearchActivityMembersInjector(analyticsTrackerProvider, userRepositoryProvider, appConfigProvider, serviceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatProvider, chatStoreProvider, eventBusProvider, basketProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MessageSearchActivity instance) {
        // A null activity is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Session fields declared by the superclass are set through the shared
            // ActionBarActivityMembersInjector helper, using the analytics tracker provider.
            ActionBarActivityMembersInjector.injectSession(instance, this.analyticsTrackerProvider);
            instance.userManager = this.userRepositoryProvider.get();
            instance.appPreferences = this.appConfigProvider.get();
            // The analytics tracker provider is read a second time here. In
            // MessageSearchComponent, each get calls the application component's getter again.
            instance.intentHandler = this.analyticsTrackerProvider.get();
            instance.marketService = this.serviceProvider.get();
            instance.settings = this.activityCallbacksProvider.get();
            instance.dataCache = this.catalogRepositoryProvider.get();
            instance.chatManager = this.supportIssueStoreProvider.get();
            instance.chatNavigator = this.chatProvider.get();
            instance.messageCounter = this.chatStoreProvider.get();
            instance.eventBus = this.eventBusProvider.get();
            instance.basketManager = this.basketProvider.get();
            // The presenter comes from the component's DoubleCheck provider, so repeated injection
            // from the same component receives the same presenter object.
            instance.presenter = this.presenterProvider.get();
        }
    }
}

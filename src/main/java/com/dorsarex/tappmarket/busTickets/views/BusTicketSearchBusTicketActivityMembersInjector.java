/*
 * Injects the bus ticket search activity's dependencies through Dagger. The constructor, or
 * create(), stores eleven providers, and injectMembers takes one value from each and assigns it to
 * a field of the activity. The superclass part is handed to
 * ActionBarActivityMembersInjector.injectSession before the activity's own fields are set. Each
 * get() runs at injection time, so whether the activity receives a shared object or a fresh one
 * depends on how each provider is scoped.
 */
package com.dorsarex.tappmarket.busTickets.views;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.util.ActivityCallbacks;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.ui.ActionBarActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the search activity's injected fields from the given providers.
 */
public final class BusTicketSearchBusTicketActivityMembersInjector implements MembersInjector<BusTicketSearchBusTicketActivity> {  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<TappMarketService> serviceProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<SupportIssueStore> supportIssueStoreProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatStore> chatStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ShoppingBasket> shoppingBasketProvider;

  /**
   * The asserts reject a null provider only when Java assertions are enabled. They are off by
   * default, so a null is stored and fails later at get() in injectMembers with a
   * NullPointerException.
   */
  public BusTicketSearchBusTicketActivityMembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> shoppingBasketProvider) {  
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
    assert shoppingBasketProvider != null;
    this.shoppingBasketProvider = shoppingBasketProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor, calls it, and returns the
   * result typed as the MembersInjector interface.
   */
  public static MembersInjector<BusTicketSearchBusTicketActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> shoppingBasketProvider) {  
      return new BusTicketSearchBusTicketActivityMembersInjector(
          analyticsTrackerProvider, userRepositoryProvider, appConfigProvider, serviceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, shoppingBasketProvider);
  }

  @Override
  public void injectMembers(BusTicketSearchBusTicketActivity instance) {
    // This check, unlike the constructor's asserts, runs even with assertions off, so a null
    // instance always fails here.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // analyticsTrackerProvider is handed to the superclass injector here and is also read again below for
    // intentHandler. Changing it therefore affects both.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    // Each field takes the value of the provider on its right. For example, appPreferences gets
    // the AppConfig, settings the ActivityCallbacks, dataCache the CatalogRepository, chatManager
    // the SupportIssueStore and chatNavigator the ChatRepository.
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // intentHandler gets a second get() from the provider already passed to injectSession; whether
    // both receive the same object depends on that provider's scope.
    instance.intentHandler = analyticsTrackerProvider.get();
    instance.marketService = serviceProvider.get();
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = shoppingBasketProvider.get();
  }
}

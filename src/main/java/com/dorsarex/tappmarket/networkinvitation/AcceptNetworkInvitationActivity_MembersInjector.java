/*
 * Fills the injectable fields of an AcceptNetworkInvitationActivity from twelve providers that are
 * held from construction onward. The create method and the constructor only store the providers
 * and fetch nothing. When injectMembers runs, it first hands the analytics tracker provider itself
 * to ActionBarActivityMembersInjector.injectSession. It then calls get() on each provider and
 * assigns each result to a field of the activity. Because get() runs on every injection, whether
 * two activities share an instance depends entirely on the providers passed in.
 */
package com.dorsarex.tappmarket.networkinvitation;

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

public final class AcceptNetworkInvitationActivity_MembersInjector
    implements MembersInjector<AcceptNetworkInvitationActivity> {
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

  private final Provider<NetworkInvitationPresenter> presenterProvider;

  public AcceptNetworkInvitationActivity_MembersInjector(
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
      Provider<ShoppingBasket> basketProvider,
      Provider<NetworkInvitationPresenter> presenterProvider) {
    // Assert statements only run when assertions are enabled; otherwise a null provider is stored
    // silently and fails later with a NullPointerException at its get() call in injectMembers.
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

  @Override
  public void injectMembers(AcceptNetworkInvitationActivity instance) {
    // This explicit check runs even with assertions off, so a null activity fails here before any
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The session injection runs before the field assignments below and receives the provider
    // itself rather than an instance it has fetched.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    // Field names differ from provider names, so each line is the only record of the pairing; for
    // example, userManager takes the UserRepository and dataCache takes the CatalogRepository.
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // analyticsTrackerProvider is read a second time here, so intentHandler gets a separate get()
    // result from the same provider that was passed to injectSession above.
    instance.intentHandler = analyticsTrackerProvider.get();
    instance.marketService = serviceProvider.get();
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = basketProvider.get();
    // In DaggerNetworkInvitationComponent this provider comes from
    // NetworkInvitationPresenter_Factory.create with the module and the service, tracker and user
    // repository providers, so each injection asks it again.
    instance.presenter = presenterProvider.get();
  }

  /**
   * The arguments go to the constructor in the same order; they are all Providers of distinct
   * types, so a swapped pair does not compile.
   */
  public static MembersInjector<AcceptNetworkInvitationActivity> create(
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
      Provider<ShoppingBasket> basketProvider,
      Provider<NetworkInvitationPresenter> presenterProvider) {
    return new AcceptNetworkInvitationActivity_MembersInjector(
        analyticsTrackerProvider,
        userRepositoryProvider,
        appConfigProvider,
        serviceProvider,
        activityCallbacksProvider,
        catalogRepositoryProvider,
        supportIssueStoreProvider,
        chatRepositoryProvider,
        chatStoreProvider,
        eventBusProvider,
        basketProvider,
        presenterProvider);
  }
}

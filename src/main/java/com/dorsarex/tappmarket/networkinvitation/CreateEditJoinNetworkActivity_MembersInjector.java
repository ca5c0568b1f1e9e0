/*
 * Fills the dependency fields of the join-network activity from providers, handed in once when the
 * injector is built. Dagger or any caller builds the injector through create, which passes the
 * providers to the constructor in the same order. injectMembers runs first the session injection
 * of the action-bar base class and then assigns every field from its provider. Each provider is
 * kept for the injector's lifetime and asked again on every injection, so one injector can serve
 * many activity instances.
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

public final class CreateEditJoinNetworkActivity_MembersInjector implements MembersInjector<CreateEditJoinNetworkActivity> {
  private final Provider<TappMarketService> serviceProvider;

  /**
   * The order here must match create and any caller.
   */
  public CreateEditJoinNetworkActivity_MembersInjector(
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

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<SupportIssueStore> supportIssueStoreProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatStore> chatStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ShoppingBasket> shoppingBasketProvider;

  /**
   * Throws NullPointerException for a null instance before touching any provider. The base-class
   * session injection comes first, so the base fields are set before the fields of this activity.
   * Each field then gets the result of a separate get call.
   */
  @Override
  public void injectMembers(CreateEditJoinNetworkActivity instance) {
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  // Passes the analytics provider itself to the base-class helper, which decides when to call get;
  // the same provider is also read directly for intentHandler below.
  ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
  instance.userManager = userRepositoryProvider.get();
  instance.appPreferences = appConfigProvider.get();
  instance.intentHandler = analyticsTrackerProvider.get();
  // The service provider is read twice, for marketService here and for service at the end. Whether
  // both fields hold one instance depends on the provider's scoping.
  instance.marketService = serviceProvider.get();
  instance.settings = activityCallbacksProvider.get();
  instance.dataCache = catalogRepositoryProvider.get();
  instance.chatManager = supportIssueStoreProvider.get();
  instance.chatNavigator = chatRepositoryProvider.get();
  instance.messageCounter = chatStoreProvider.get();
  instance.eventBus = eventBusProvider.get();
  instance.basketManager = shoppingBasketProvider.get();
  instance.service = serviceProvider.get();
  }

  /**
   * Static factory with the same parameter order as the constructor; a caller must keep that order
   * when adding or removing a provider.
   */
  public static MembersInjector<CreateEditJoinNetworkActivity> create(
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
    return new CreateEditJoinNetworkActivity_MembersInjector(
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
        shoppingBasketProvider);
  }
}

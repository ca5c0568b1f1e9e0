/*
 * Fills the injectable fields of a ShoppingBasketActivity from eleven providers handed over at
 * construction. injectMembers first runs the shared ActionBarActivityMembersInjector session step
 * with the analytics provider. It then pulls one value from each provider into a field whose name
 * often differs from the provider's. The providers themselves are kept, not their values, so every
 * injectMembers call asks each provider again.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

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

public final class ShoppingBasketActivityMembersInjector implements MembersInjector<ShoppingBasketActivity> {

  /**
   * This provider feeds two targets: the shared session injection and the intentHandler field.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<TappMarketService> serviceProvider;
  private final Provider<ActivityCallbacks> activityCallbacksProvider;
  private final Provider<CatalogRepository> repositoryProvider;
  private final Provider<SupportIssueStore> supportIssueStoreProvider;
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<ChatStore> chatStoreProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ShoppingBasket> basketProvider;

  public ShoppingBasketActivityMembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> repositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> basketProvider) {
    // Each assert guards one provider, but only when the JVM runs with assertions enabled; with
    // them off, a null provider is stored and fails later in injectMembers.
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
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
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
   * ShoppingBasketComponent calls this static entry point; it forwards all eleven providers to the
   * constructor in the same order.
   */
  public static MembersInjector<ShoppingBasketActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> repositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> basketProvider) {
    return new ShoppingBasketActivityMembersInjector(
        analyticsTrackerProvider,
        userRepositoryProvider,
        appConfigProvider,
        serviceProvider,
        activityCallbacksProvider,
        repositoryProvider,
        supportIssueStoreProvider,
        chatRepositoryProvider,
        chatStoreProvider,
        eventBusProvider,
        basketProvider);
  }

  @Override
  public void injectMembers(ShoppingBasketActivity instance) {
    // A null activity is rejected up front, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The session step runs before this class's own fields are set, and it receives the provider
    // itself rather than a value.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    // userManager receives the UserRepository and appPreferences the AppConfig.
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // intentHandler takes another AnalyticsTracker from the same provider used above; whether it
    // is the same object depends on that provider.
    instance.intentHandler = analyticsTrackerProvider.get();
    instance.marketService = serviceProvider.get();
    // The names here do not follow the types: settings gets ActivityCallbacks, dataCache the
    // CatalogRepository, chatManager the SupportIssueStore, chatNavigator the ChatRepository and
    // messageCounter the ChatStore.
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = repositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = basketProvider.get();
  }
}

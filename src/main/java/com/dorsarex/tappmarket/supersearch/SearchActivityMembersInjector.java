/*
 * Holds one javax.inject Provider per dependency of a SearchActivity. When injectMembers runs, it
 * calls get() on each of the twelve providers and writes the results into the activity's fields.
 * The constructor and the static create method only store providers, so no dependency is obtained
 * until injection time. Injection first hands the analytics provider to the base activity's
 * injector helper, then assigns the search screen's own fields one at a time.
 */
package com.dorsarex.tappmarket.supersearch;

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

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills the injectable fields of a SearchActivity from twelve providers.
 */
public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks each provider again;
   * whether that yields a new or a shared object depends on the provider.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<TappMarketService> marketServiceProvider;
  private final Provider<ActivityCallbacks> activityCallbacksProvider;
  private final Provider<CatalogRepository> catalogRepositoryProvider;
  private final Provider<SupportIssueStore> supportIssueStoreProvider;
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<ChatStore> chatStoreProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ShoppingBasket> shoppingBasketProvider;
  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Java assert statements run only when assertions are enabled. In a normal build a null provider
   * is stored without complaint and fails later, with a NullPointerException at its first get() in
   * injectMembers.
   */
  public SearchActivityMembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<TappMarketService> marketServiceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> shoppingBasketProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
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
    assert searchRepositoryProvider != null;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  /**
   * Static entry point that returns the injector typed as the Dagger MembersInjector interface; it
   * adds no checks beyond the constructor's.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<TappMarketService> marketServiceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> shoppingBasketProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchActivityMembersInjector(
        analyticsTrackerProvider,
        userRepositoryProvider,
        appConfigProvider,
        marketServiceProvider,
        activityCallbacksProvider,
        catalogRepositoryProvider,
        supportIssueStoreProvider,
        chatRepositoryProvider,
        chatStoreProvider,
        eventBusProvider,
        shoppingBasketProvider,
        searchRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null activity is rejected up front, before any provider is touched, so no dependency is
    // created for a failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled first. The provider itself, not a value, is passed, so the
    // helper decides when to call get().
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    // Each get() below may build its dependency on the spot; an exception from any provider stops
    // injection and leaves the later fields unset.
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // intentHandler takes a second value from the analytics provider already handed to
    // injectSession, so the two draw from one source.
    instance.intentHandler = analyticsTrackerProvider.get();
    instance.marketService = marketServiceProvider.get();
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = shoppingBasketProvider.get();
    instance.searchService = searchRepositoryProvider.get();
  }
}

/*
 * Holds eleven providers and, on each injectMembers call, writes one value from each into the
 * injected fields of a DepositActivity. create is a static factory that only forwards its
 * arguments to the constructor. Injection runs in a fixed order. It first hands the activity and
 * the analytics tracker provider to ActionBarActivityMembersInjector.injectSession. It then
 * assigns the activity's own fields one at a time from the matching provider's get(). The injector
 * keeps no state besides the providers, so one instance can inject any number of activities.
 */
package com.dorsarex.tappmarket.ui.deposit;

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
 * Fills the injected fields of a DepositActivity from the providers.
 */
public final class DepositActivityInjector implements MembersInjector<DepositActivity> {
  /**
   * Providers are stored rather than values, so every injectMembers call asks them again and each
   * activity receives whatever get() returns at that moment.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<TappMarketService> tappMarketServiceProvider;
  private final Provider<ActivityCallbacks> activityCallbacksProvider;
  private final Provider<CatalogRepository> catalogRepositoryProvider;
  private final Provider<SupportIssueStore> supportIssueStoreProvider;
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<ChatStore> chatStoreProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ShoppingBasket> shoppingBasketProvider;

  /**
   * All eleven parameter types are distinct, so a swapped argument in create fails to compile
   * rather than wiring a field to the wrong provider.
   */
  public DepositActivityInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> shoppingBasketProvider) {
    // These assert statements run only when the JVM has assertions enabled. Otherwise a null
    // provider is stored here and fails later, when injection first uses it.
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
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
    assert shoppingBasketProvider != null;
    this.shoppingBasketProvider = shoppingBasketProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this concrete class.
   */
  public static MembersInjector<DepositActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> shoppingBasketProvider) {
    return new DepositActivityInjector(
        analyticsTrackerProvider,
        userRepositoryProvider,
        appConfigProvider,
        tappMarketServiceProvider,
        activityCallbacksProvider,
        catalogRepositoryProvider,
        supportIssueStoreProvider,
        chatRepositoryProvider,
        chatStoreProvider,
        eventBusProvider,
        shoppingBasketProvider);
  }

  @Override
  public void injectMembers(DepositActivity instance) {
    // A null activity is rejected with an explicit message before any provider is touched, so a
    // failed injection triggers no get() calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector handles the session field before this class fills its own fields.
    // analyticsTrackerProvider is read a second time below for intentHandler, so one provider supplies two
    // fields.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    // There is no rollback. If a provider throws, the fields assigned above it stay set and the
    // ones below it stay unset.
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appConfigProvider.get();
    instance.intentHandler = analyticsTrackerProvider.get();
    instance.marketService = tappMarketServiceProvider.get();
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = shoppingBasketProvider.get();
  }
}

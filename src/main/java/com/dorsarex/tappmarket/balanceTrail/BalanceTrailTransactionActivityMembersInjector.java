/*
 * Fills a BalanceTrailTransactionActivity's injected fields from eleven providers supplied by
 * DaggerBalanceTrailComponent. injectMembers first hands the analytics tracker provider to
 * ActionBarActivityMembersInjector.injectSession for the inherited member. It then assigns each of
 * the activity's own fields from one provider's get(). Providers are read at injection time, not
 * at construction, so whatever each returns at that moment is what the activity keeps.
 */
package com.dorsarex.tappmarket.balanceTrail;

import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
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

public final class BalanceTrailTransactionActivityMembersInjector implements MembersInjector<BalanceTrailTransactionActivity> {
  /**
   * Read twice per injection: once by injectSession and once for the intentHandler field.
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

  public BalanceTrailTransactionActivityMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> tappMarketServiceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> shoppingBasketProvider) {  
    // An assert only checks when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException at its get() in injectMembers.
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
   * Same as the constructor. Each parameter has a distinct Provider type, so passing them out of
   * order fails to compile rather than wiring the wrong value.
   */
  public static MembersInjector<BalanceTrailTransactionActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> tappMarketServiceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> shoppingBasketProvider) {  
      return new BalanceTrailTransactionActivityMembersInjector(analyticsTrackerProvider, userRepositoryProvider, appConfigProvider, tappMarketServiceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, shoppingBasketProvider);
  }

  @Override
  public void injectMembers(BalanceTrailTransactionActivity instance) {  
    // Rejects a null activity before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injects the inherited member before this class's own fields are set.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    // The provider on each line, not the field name, decides what is stored: userManager takes the
    // UserRepository, appPreferences the AppConfig, settings the ActivityCallbacks and dataCache
    // the CatalogRepository.
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // intentHandler receives the AnalyticsTracker from a second get() on the provider already
    // passed to injectSession. Whether both reads give the same object depends on that provider.
    instance.intentHandler = analyticsTrackerProvider.get();
    instance.marketService = tappMarketServiceProvider.get();
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    // chatManager takes the SupportIssueStore, chatNavigator the ChatRepository and messageCounter
    // the ChatStore.
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = shoppingBasketProvider.get();
  }
}

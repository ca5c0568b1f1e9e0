/*
 * Fills the injected fields of a SupportRequestActivity from twelve providers fixed at
 * construction. injectMembers first passes the analytics tracker provider to
 * ActionBarActivityMembersInjector.injectSession. It then calls get() on each provider once and
 * writes the result into a field on the activity, ending with the presenter. Every provider is
 * stored as given, so whether a field gets a shared or a fresh object depends on the provider
 * passed in. The memoized presenter provider from SupportComponentImpl is one example.
 */
package com.dorsarex.tappmarket.ui.support;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.ui.ActionBarActivityMembersInjector;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupportRequestActivityMembersInjector implements MembersInjector<SupportRequestActivity> {
  /**
   * Held for the injector's lifetime. get() is called on each one at every injectMembers call, not
   * at construction.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<UserRepository> userProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<TappMarketService> tappMarketServiceProvider;
  private final Provider<ActivityCallbacks> activityCallbacksProvider;
  private final Provider<CatalogRepository> catalogRepositoryProvider;
  private final Provider<SupportIssueStore> supportIssueStoreProvider;
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<ChatStore> chatStoreProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ShoppingBasket> basketProvider;
  private final Provider<SupportPresenter> supportPresenterProvider;

  /**
   * The asserts only run with assertions enabled. Without them a null provider is stored and
   * surfaces as a NullPointerException during injectMembers.
   */
  public SupportRequestActivityMembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> basketProvider,
      Provider<SupportPresenter> supportPresenterProvider) {  
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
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
    assert basketProvider != null;
    this.basketProvider = basketProvider;
    assert supportPresenterProvider != null;
    this.supportPresenterProvider = supportPresenterProvider;
  }

  /**
   * Same as the constructor; the parameter order is the one SupportComponentImpl uses when it
   * calls this method.
   */
  public static MembersInjector<SupportRequestActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> basketProvider,
      Provider<SupportPresenter> supportPresenterProvider) {  
    return new SupportRequestActivityMembersInjector(
        analyticsTrackerProvider,
        userProvider,
        appConfigProvider,
        tappMarketServiceProvider,
        activityCallbacksProvider,
        catalogRepositoryProvider,
        supportIssueStoreProvider,
        chatRepositoryProvider,
        chatStoreProvider,
        eventBusProvider,
        basketProvider,
        supportPresenterProvider);
  }

  @Override
  public void injectMembers(SupportRequestActivity instance) {  
    // Checks explicitly so that a null activity fails with a clear message before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the activity's own fields are set, and passes the provider itself rather than a
    // tracker instance.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    // Each field takes the value of the provider on its line. For example, userManager receives a
    // UserRepository and appPreferences an AppConfig, so changing a provider means checking the
    // field it feeds.
    instance.userManager = userProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // analyticsTrackerProvider is read twice, once for the base class and once here; each get() goes back
    // to the application component.
    instance.intentHandler = analyticsTrackerProvider.get();
    // marketService receives the TappMarketService, and settings the ActivityCallbacks.
    instance.marketService = tappMarketServiceProvider.get();
    instance.settings = activityCallbacksProvider.get();
    // dataCache, chatManager, chatNavigator, messageCounter, eventBus and basketManager receive,
    // in that order, the catalog repository, support issue store, chat repository, chat store,
    // event bus and shopping basket.
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = basketProvider.get();
    // The last assignment. With SupportComponentImpl's DoubleCheck provider, repeated injections
    // through one component get the same presenter.
    instance.presenter = supportPresenterProvider.get();
  }
}

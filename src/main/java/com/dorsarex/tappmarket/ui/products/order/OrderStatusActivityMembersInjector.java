/*
 * Fills the injected fields of an OrderStatusActivity from eleven providers handed in at
 * construction. create is the factory entry point, and injectMembers does the work. It first lets
 * the inherited injector set the session, then pulls one object from a provider per field.
 * Providers are asked again on every injection, so whether two activities, or the two basket
 * fields, share an object depends on how each provider is scoped, not on this class.
 */
package com.dorsarex.tappmarket.ui.products.order;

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
 * Holds providers rather than instances, so objects are only obtained when injectMembers runs.
 */
public final class OrderStatusActivityMembersInjector implements MembersInjector<OrderStatusActivity> {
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
   * The asserts check for null providers only when the JVM runs with assertions enabled. Otherwise
   * a null is stored and fails as a NullPointerException on the first injectMembers call.
   */
  public OrderStatusActivityMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> tappMarketServiceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> shoppingBasketProvider) {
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
   * Static factory returning the injector behind the MembersInjector interface; arguments reach
   * the constructor in the same order.
   */
  public static MembersInjector<OrderStatusActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> tappMarketServiceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> shoppingBasketProvider) {  
    return new OrderStatusActivityMembersInjector(analyticsTrackerProvider, userRepositoryProvider, appConfigProvider, tappMarketServiceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, shoppingBasketProvider);
  }

  @Override
  public void injectMembers(OrderStatusActivity instance) {
    // Rejects null up front with a descriptive message, instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set first, through the base activity injector, which receives the
    // analytics tracker provider.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // intentHandler is filled from the analytics tracker provider, the same one passed to the
    // session injection above, so both may get one tracker if that provider is scoped.
    instance.intentHandler = analyticsTrackerProvider.get();
    instance.marketService = tappMarketServiceProvider.get();
    // Field names differ from provider types here and below: settings takes ActivityCallbacks, and
    // dataCache, chatManager, chatNavigator and messageCounter take the catalog, support-issue,
    // chat-repository and chat-store providers. Match by provider when changing them.
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    // basketManager and shoppingBasket each call get on the same provider; they hold one object
    // only if that provider returns the same instance.
    instance.basketManager = shoppingBasketProvider.get();
    instance.shoppingBasket = shoppingBasketProvider.get();
  }
}

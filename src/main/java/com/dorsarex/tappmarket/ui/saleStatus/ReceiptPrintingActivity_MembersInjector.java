package com.dorsarex.tappmarket.ui.saleStatus;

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

/**
 * Injects an activity's fields. Each call to a() fetches the current value from every provider.
 */
public final class ReceiptPrintingActivity_MembersInjector implements a.a_2<ReceiptPrintingActivity> {
  private final javax.a.a_2<AnalyticsTracker> analyticsProvider;
  private final javax.a.a_2<UserRepository> appStateProvider;
  private final javax.a.a_2<AppConfig> appConfigProvider;
  private final javax.a.a_2<TappMarketService> serviceProvider;
  private final javax.a.a_2<ActivityCallbacks> preferencesProvider;
  private final javax.a.a_2<CatalogRepository> networkProvider;
  private final javax.a.a_2<SupportIssueStore> chatProvider;
  private final javax.a.a_2<ChatRepository> chatApiProvider;
  private final javax.a.a_2<ChatStore> chatRepositoryProvider;
  private final javax.a.a_2<EventBus> cartProvider;
  private final javax.a.a_2<ShoppingBasket> basketProvider;

  public ReceiptPrintingActivity_MembersInjector(
      javax.a.a_2<AnalyticsTracker> analyticsProvider,
      javax.a.a_2<UserRepository> appStateProvider,
      javax.a.a_2<AppConfig> appConfigProvider,
      javax.a.a_2<TappMarketService> serviceProvider,
      javax.a.a_2<ActivityCallbacks> preferencesProvider,
      javax.a.a_2<CatalogRepository> networkProvider,
      javax.a.a_2<SupportIssueStore> chatProvider,
      javax.a.a_2<ChatRepository> chatApiProvider,
      javax.a.a_2<ChatStore> chatRepositoryProvider,
      javax.a.a_2<EventBus> cartProvider,
      javax.a.a_2<ShoppingBasket> basketProvider) {
    // These asserts run only when assertions are enabled.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert chatProvider != null;
    this.chatProvider = chatProvider;
    assert chatApiProvider != null;
    this.chatApiProvider = chatApiProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
    assert basketProvider != null;
    this.basketProvider = basketProvider;
  }

  public static a.a_2<ReceiptPrintingActivity> create(
      javax.a.a_2<AnalyticsTracker> analyticsProvider,
      javax.a.a_2<UserRepository> appStateProvider,
      javax.a.a_2<AppConfig> appConfigProvider,
      javax.a.a_2<TappMarketService> serviceProvider,
      javax.a.a_2<ActivityCallbacks> preferencesProvider,
      javax.a.a_2<CatalogRepository> networkProvider,
      javax.a.a_2<SupportIssueStore> chatProvider,
      javax.a.a_2<ChatRepository> chatApiProvider,
      javax.a.a_2<ChatStore> chatRepositoryProvider,
      javax.a.a_2<EventBus> cartProvider,
      javax.a.a_2<ShoppingBasket> basketProvider) {
    return new ReceiptPrintingActivity_MembersInjector(
        analyticsProvider,
        appStateProvider,
        appConfigProvider,
        serviceProvider,
        preferencesProvider,
        networkProvider,
        chatProvider,
        chatApiProvider,
        chatRepositoryProvider,
        cartProvider,
        basketProvider);
  }

  @Override
  public void a(ReceiptPrintingActivity instance) {
    if (instance == null) {
      // Rejects a null target before touching any provider.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injects the base activity members first, then this activity's own fields.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsProvider);
    instance.userManager = appStateProvider.b();
    instance.appPreferences = appConfigProvider.b();
    instance.intentHandler = analyticsProvider.b();
    instance.marketService = serviceProvider.b();
    instance.settings = preferencesProvider.b();
    instance.dataCache = networkProvider.b();
    instance.chatManager = chatProvider.b();
    instance.chatNavigator = chatApiProvider.b();
    instance.messageCounter = chatRepositoryProvider.b();
    instance.eventBus = cartProvider.b();
    instance.basketManager = basketProvider.b();
  }
}

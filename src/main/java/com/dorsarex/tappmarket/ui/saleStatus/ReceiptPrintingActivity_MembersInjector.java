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
 * Injects an activity's fields. Each call to injectMembers() fetches the current value from every provider.
 */
public final class ReceiptPrintingActivity_MembersInjector implements dagger.MembersInjector<ReceiptPrintingActivity> {
  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
  private final javax.inject.Provider<UserRepository> appStateProvider;
  private final javax.inject.Provider<AppConfig> appConfigProvider;
  private final javax.inject.Provider<TappMarketService> serviceProvider;
  private final javax.inject.Provider<ActivityCallbacks> preferencesProvider;
  private final javax.inject.Provider<CatalogRepository> networkProvider;
  private final javax.inject.Provider<SupportIssueStore> chatProvider;
  private final javax.inject.Provider<ChatRepository> chatApiProvider;
  private final javax.inject.Provider<ChatStore> chatRepositoryProvider;
  private final javax.inject.Provider<EventBus> cartProvider;
  private final javax.inject.Provider<ShoppingBasket> basketProvider;

  public ReceiptPrintingActivity_MembersInjector(
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<UserRepository> appStateProvider,
      javax.inject.Provider<AppConfig> appConfigProvider,
      javax.inject.Provider<TappMarketService> serviceProvider,
      javax.inject.Provider<ActivityCallbacks> preferencesProvider,
      javax.inject.Provider<CatalogRepository> networkProvider,
      javax.inject.Provider<SupportIssueStore> chatProvider,
      javax.inject.Provider<ChatRepository> chatApiProvider,
      javax.inject.Provider<ChatStore> chatRepositoryProvider,
      javax.inject.Provider<EventBus> cartProvider,
      javax.inject.Provider<ShoppingBasket> basketProvider) {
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

  public static dagger.MembersInjector<ReceiptPrintingActivity> create(
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<UserRepository> appStateProvider,
      javax.inject.Provider<AppConfig> appConfigProvider,
      javax.inject.Provider<TappMarketService> serviceProvider,
      javax.inject.Provider<ActivityCallbacks> preferencesProvider,
      javax.inject.Provider<CatalogRepository> networkProvider,
      javax.inject.Provider<SupportIssueStore> chatProvider,
      javax.inject.Provider<ChatRepository> chatApiProvider,
      javax.inject.Provider<ChatStore> chatRepositoryProvider,
      javax.inject.Provider<EventBus> cartProvider,
      javax.inject.Provider<ShoppingBasket> basketProvider) {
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
  public void injectMembers(ReceiptPrintingActivity instance) {
    if (instance == null) {
      // Rejects a null target before touching any provider.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injects the base activity members first, then this activity's own fields.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsProvider);
    instance.userManager = appStateProvider.get();
    instance.appPreferences = appConfigProvider.get();
    instance.intentHandler = analyticsProvider.get();
    instance.marketService = serviceProvider.get();
    instance.settings = preferencesProvider.get();
    instance.dataCache = networkProvider.get();
    instance.chatManager = chatProvider.get();
    instance.chatNavigator = chatApiProvider.get();
    instance.messageCounter = chatRepositoryProvider.get();
    instance.eventBus = cartProvider.get();
    instance.basketManager = basketProvider.get();
  }
}

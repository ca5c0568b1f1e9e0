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

/**
 * Fills the activity's fields from eleven providers in a fixed order. The same analytics provider
 * feeds both injectSession and intentHandler.
 */
public final class ShoppingBasketActivityMembersInjector implements MembersInjector<ShoppingBasketActivity> {

  private final Provider<AnalyticsTracker> apiProvider;
  private final Provider<UserRepository> applicationProvider;
  private final Provider<AppConfig> sessionProvider;
  private final Provider<TappMarketService> serviceProvider;
  private final Provider<ActivityCallbacks> preferencesProvider;
  private final Provider<CatalogRepository> repositoryProvider;
  private final Provider<SupportIssueStore> chatProvider;
  private final Provider<ChatRepository> chatAdapterProvider;
  private final Provider<ChatStore> chatRoomProvider;
  private final Provider<EventBus> cacheProvider;
  private final Provider<ShoppingBasket> basketProvider;

  /**
   * Asserts only run with assertions enabled, so a null provider may otherwise fail later in
   * injectMembers.
   */
  public ShoppingBasketActivityMembersInjector(
      Provider<AnalyticsTracker> apiProvider,
      Provider<UserRepository> applicationProvider,
      Provider<AppConfig> sessionProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> preferencesProvider,
      Provider<CatalogRepository> repositoryProvider,
      Provider<SupportIssueStore> chatProvider,
      Provider<ChatRepository> chatAdapterProvider,
      Provider<ChatStore> chatRoomProvider,
      Provider<EventBus> cacheProvider,
      Provider<ShoppingBasket> basketProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert chatProvider != null;
    this.chatProvider = chatProvider;
    assert chatAdapterProvider != null;
    this.chatAdapterProvider = chatAdapterProvider;
    assert chatRoomProvider != null;
    this.chatRoomProvider = chatRoomProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert basketProvider != null;
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<ShoppingBasketActivity> create(
      Provider<AnalyticsTracker> apiProvider,
      Provider<UserRepository> applicationProvider,
      Provider<AppConfig> sessionProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> preferencesProvider,
      Provider<CatalogRepository> repositoryProvider,
      Provider<SupportIssueStore> chatProvider,
      Provider<ChatRepository> chatAdapterProvider,
      Provider<ChatStore> chatRoomProvider,
      Provider<EventBus> cacheProvider,
      Provider<ShoppingBasket> basketProvider) {
    return new ShoppingBasketActivityMembersInjector(
        apiProvider,
        applicationProvider,
        sessionProvider,
        serviceProvider,
        preferencesProvider,
        repositoryProvider,
        chatProvider,
        chatAdapterProvider,
        chatRoomProvider,
        cacheProvider,
        basketProvider);
  }

  /**
   * Base-class injection runs first, then subclass fields; each get() here asks AppComponent
   * again, since these providers do not cache.
   */
  @Override
  public void injectMembers(ShoppingBasketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Session injection for the base activity runs before the subclass fields are set.
    ActionBarActivityMembersInjector.injectSession(instance, apiProvider);
    instance.userManager = applicationProvider.get();
    instance.appPreferences = sessionProvider.get();
    instance.intentHandler = apiProvider.get();
    instance.marketService = serviceProvider.get();
    instance.settings = preferencesProvider.get();
    instance.dataCache = repositoryProvider.get();
    instance.chatManager = chatProvider.get();
    instance.chatNavigator = chatAdapterProvider.get();
    instance.messageCounter = chatRoomProvider.get();
    instance.eventBus = cacheProvider.get();
    instance.basketManager = basketProvider.get();
  }
}

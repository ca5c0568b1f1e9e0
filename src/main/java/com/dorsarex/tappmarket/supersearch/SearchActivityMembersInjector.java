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
 * Fills the injectable fields of a SearchActivity from twelve providers. Field names do not match
 * their types (navigationHelper holds the AnalyticsTracker, productCatalog the EventBus), so match
 * by type when rewiring.
 */
public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<AnalyticsTracker> navigationHelper;
  private final Provider<UserRepository> userSession;
  private final Provider<AppConfig> appConfig;
  private final Provider<TappMarketService> marketService;
  private final Provider<ActivityCallbacks> inventoryManager;
  private final Provider<CatalogRepository> categoryRepository;
  private final Provider<SupportIssueStore> chatService;
  private final Provider<ChatRepository> chatManager;
  private final Provider<ChatStore> chatStore;
  private final Provider<EventBus> productCatalog;
  private final Provider<ShoppingBasket> shoppingBasket;
  private final Provider<SearchRepository> searchRepository;

  public SearchActivityMembersInjector(
      Provider<AnalyticsTracker> navigationHelper,
      Provider<UserRepository> userSession,
      Provider<AppConfig> appConfig,
      Provider<TappMarketService> marketService,
      Provider<ActivityCallbacks> inventoryManager,
      Provider<CatalogRepository> categoryRepository,
      Provider<SupportIssueStore> chatService,
      Provider<ChatRepository> chatManager,
      Provider<ChatStore> chatStore,
      Provider<EventBus> productCatalog,
      Provider<ShoppingBasket> shoppingBasket,
      Provider<SearchRepository> searchRepository) {
    // Asserts only run with assertions enabled; otherwise a null provider is stored and fails on
    // first get() in injectMembers.
    assert navigationHelper != null;
    this.navigationHelper = navigationHelper;
    assert userSession != null;
    this.userSession = userSession;
    assert appConfig != null;
    this.appConfig = appConfig;
    assert marketService != null;
    this.marketService = marketService;
    assert inventoryManager != null;
    this.inventoryManager = inventoryManager;
    assert categoryRepository != null;
    this.categoryRepository = categoryRepository;
    assert chatService != null;
    this.chatService = chatService;
    assert chatManager != null;
    this.chatManager = chatManager;
    assert chatStore != null;
    this.chatStore = chatStore;
    assert productCatalog != null;
    this.productCatalog = productCatalog;
    assert shoppingBasket != null;
    this.shoppingBasket = shoppingBasket;
    assert searchRepository != null;
    this.searchRepository = searchRepository;
  }

  /**
   * Argument order must match the constructor exactly: several parameters share no type, but
   * swapping two of the same type would compile and wire the wrong dependency.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<AnalyticsTracker> navigationHelper,
      Provider<UserRepository> userSession,
      Provider<AppConfig> appConfig,
      Provider<TappMarketService> marketService,
      Provider<ActivityCallbacks> inventoryManager,
      Provider<CatalogRepository> categoryRepository,
      Provider<SupportIssueStore> chatService,
      Provider<ChatRepository> chatManager,
      Provider<ChatStore> chatStore,
      Provider<EventBus> productCatalog,
      Provider<ShoppingBasket> shoppingBasket,
      Provider<SearchRepository> searchRepository) {
    return new SearchActivityMembersInjector(
        navigationHelper,
        userSession,
        appConfig,
        marketService,
        inventoryManager,
        categoryRepository,
        chatService,
        chatManager,
        chatStore,
        productCatalog,
        shoppingBasket,
        searchRepository);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Rejects null before any provider is touched, so no dependency is created for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, using the same analytics provider that also feeds
    // intentHandler below.
    ActionBarActivityMembersInjector.injectSession(instance, navigationHelper);
    // Each get() may return a new instance or a shared one depending on the provider's scope; this
    // class makes no assumption.
    instance.userManager = userSession.get();
    instance.appPreferences = appConfig.get();
    instance.intentHandler = navigationHelper.get();
    instance.marketService = marketService.get();
    instance.settings = inventoryManager.get();
    instance.dataCache = categoryRepository.get();
    instance.chatManager = chatService.get();
    instance.chatNavigator = chatManager.get();
    instance.messageCounter = chatStore.get();
    instance.eventBus = productCatalog.get();
    instance.basketManager = shoppingBasket.get();
    instance.searchService = searchRepository.get();
  }
}

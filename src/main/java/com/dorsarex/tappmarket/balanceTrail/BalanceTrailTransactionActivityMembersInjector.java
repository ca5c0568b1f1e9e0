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

/**
 * Fills the activity's injected fields from eleven providers. Field names don't match provider
 * types, so the mapping below is the contract.
 */
public final class BalanceTrailTransactionActivityMembersInjector implements MembersInjector<BalanceTrailTransactionActivity> {
  private final Provider<AnalyticsTracker> analyticsTracker;
  private final Provider<UserRepository> userRepository;
  private final Provider<AppConfig> appConfig;
  private final Provider<TappMarketService> tappMarketService;
  private final Provider<ActivityCallbacks> activityCallbacks;
  private final Provider<CatalogRepository> catalogRepository;
  private final Provider<SupportIssueStore> supportIssueStore;
  private final Provider<ChatRepository> chatRepository;
  private final Provider<ChatStore> chatStore;
  private final Provider<EventBus> eventBus;
  private final Provider<ShoppingBasket> shoppingBasket;

  public BalanceTrailTransactionActivityMembersInjector(Provider<AnalyticsTracker> analyticsTracker, Provider<UserRepository> userRepository, Provider<AppConfig> appConfig, Provider<TappMarketService> tappMarketService, Provider<ActivityCallbacks> activityCallbacks, Provider<CatalogRepository> catalogRepository, Provider<SupportIssueStore> supportIssueStore, Provider<ChatRepository> chatRepository, Provider<ChatStore> chatStore, Provider<EventBus> eventBus, Provider<ShoppingBasket> shoppingBasket) {  
    assert analyticsTracker != null;
    this.analyticsTracker = analyticsTracker;
    assert userRepository != null;
    this.userRepository = userRepository;
    assert appConfig != null;
    this.appConfig = appConfig;
    assert tappMarketService != null;
    this.tappMarketService = tappMarketService;
    assert activityCallbacks != null;
    this.activityCallbacks = activityCallbacks;
    assert catalogRepository != null;
    this.catalogRepository = catalogRepository;
    assert supportIssueStore != null;
    this.supportIssueStore = supportIssueStore;
    assert chatRepository != null;
    this.chatRepository = chatRepository;
    assert chatStore != null;
    this.chatStore = chatStore;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert shoppingBasket != null;
    this.shoppingBasket = shoppingBasket;
  }

  public static MembersInjector<BalanceTrailTransactionActivity> create(Provider<AnalyticsTracker> analyticsTracker, Provider<UserRepository> userRepository, Provider<AppConfig> appConfig, Provider<TappMarketService> tappMarketService, Provider<ActivityCallbacks> activityCallbacks, Provider<CatalogRepository> catalogRepository, Provider<SupportIssueStore> supportIssueStore, Provider<ChatRepository> chatRepository, Provider<ChatStore> chatStore, Provider<EventBus> eventBus, Provider<ShoppingBasket> shoppingBasket) {  
      return new BalanceTrailTransactionActivityMembersInjector(analyticsTracker, userRepository, appConfig, tappMarketService, activityCallbacks, catalogRepository, supportIssueStore, chatRepository, chatStore, eventBus, shoppingBasket);
  }

  @Override
  public void injectMembers(BalanceTrailTransactionActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are set first through the base injector and get the analytics tracker
    // provider.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTracker);
    instance.userManager = userRepository.get();
    instance.appPreferences = appConfig.get();
    // intentHandler is filled from the analytics tracker provider, the same one the base injector
    // gets; a second get() may return a different instance unless that provider is scoped.
    instance.intentHandler = analyticsTracker.get();
    instance.marketService = tappMarketService.get();
    // Each field is paired with the provider on its own line, whatever the names suggest: settings
    // takes ActivityCallbacks, dataCache takes CatalogRepository, chatManager takes
    // SupportIssueStore, chatNavigator takes ChatRepository, messageCounter takes ChatStore. Keep
    // these pairs when editing.
    instance.settings = activityCallbacks.get();
    instance.dataCache = catalogRepository.get();
    instance.chatManager = supportIssueStore.get();
    instance.chatNavigator = chatRepository.get();
    instance.messageCounter = chatStore.get();
    instance.eventBus = eventBus.get();
    instance.basketManager = shoppingBasket.get();
  }
}

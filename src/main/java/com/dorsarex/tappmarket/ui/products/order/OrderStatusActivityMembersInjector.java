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
 * Copies each provider into the matching field of an OrderStatusActivity; field names differ from
 * the provider types they hold, so match by type, not by name.
 */
public final class OrderStatusActivityMembersInjector implements MembersInjector<OrderStatusActivity> {
  private final Provider<AnalyticsTracker> sessionProvider;
  private final Provider<UserRepository> applicationState;
  private final Provider<AppConfig> applicationConfig;
  private final Provider<TappMarketService> tappMarketService;
  private final Provider<ActivityCallbacks> userProfile;
  private final Provider<CatalogRepository> networkClient;
  private final Provider<SupportIssueStore> chatMessageFactory;
  private final Provider<ChatRepository> chatRoomFactory;
  private final Provider<ChatStore> chatUserFactory;
  private final Provider<EventBus> cartProvider;
  private final Provider<ShoppingBasket> shoppingBasketProvider;

  /**
   * Asserts only fire when the VM runs with assertions enabled, so a null provider is otherwise
   * stored as is and fails later, at the first get().
   */
  public OrderStatusActivityMembersInjector(Provider<AnalyticsTracker> sessionProvider, Provider<UserRepository> applicationState, Provider<AppConfig> applicationConfig, Provider<TappMarketService> tappMarketService, Provider<ActivityCallbacks> userProfile, Provider<CatalogRepository> networkClient, Provider<SupportIssueStore> chatMessageFactory, Provider<ChatRepository> chatRoomFactory, Provider<ChatStore> chatUserFactory, Provider<EventBus> cartProvider, Provider<ShoppingBasket> shoppingBasketProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert applicationState != null;
    this.applicationState = applicationState;
    assert applicationConfig != null;
    this.applicationConfig = applicationConfig;
    assert tappMarketService != null;
    this.tappMarketService = tappMarketService;
    assert userProfile != null;
    this.userProfile = userProfile;
    assert networkClient != null;
    this.networkClient = networkClient;
    assert chatMessageFactory != null;
    this.chatMessageFactory = chatMessageFactory;
    assert chatRoomFactory != null;
    this.chatRoomFactory = chatRoomFactory;
    assert chatUserFactory != null;
    this.chatUserFactory = chatUserFactory;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
    assert shoppingBasketProvider != null;
    this.shoppingBasketProvider = shoppingBasketProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; keep the two lists aligned
   * when adding a dependency.
   */
  public static MembersInjector<OrderStatusActivity> create(Provider<AnalyticsTracker> sessionProvider, Provider<UserRepository> applicationState, Provider<AppConfig> applicationConfig, Provider<TappMarketService> tappMarketService, Provider<ActivityCallbacks> userProfile, Provider<CatalogRepository> networkClient, Provider<SupportIssueStore> chatMessageFactory, Provider<ChatRepository> chatRoomFactory, Provider<ChatStore> chatUserFactory, Provider<EventBus> cartProvider, Provider<ShoppingBasket> shoppingBasketProvider) {  
    return new OrderStatusActivityMembersInjector(sessionProvider, applicationState, applicationConfig, tappMarketService, userProfile, networkClient, chatMessageFactory, chatRoomFactory, chatUserFactory, cartProvider, shoppingBasketProvider);
  }

  @Override
  public void injectMembers(OrderStatusActivity instance) {
    // Rejects a null target before any provider is touched, so no provider is asked for a value on
    // a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The session provider is handed to the parent injector and is also read again for
    // intentHandler, so it is asked for a value more than once.
    ActionBarActivityMembersInjector.injectSession(instance, sessionProvider);
    instance.userManager = applicationState.get();
    instance.appPreferences = applicationConfig.get();
    instance.intentHandler = sessionProvider.get();
    instance.marketService = tappMarketService.get();
    instance.settings = userProfile.get();
    instance.dataCache = networkClient.get();
    instance.chatManager = chatMessageFactory.get();
    instance.chatNavigator = chatRoomFactory.get();
    instance.messageCounter = chatUserFactory.get();
    instance.eventBus = cartProvider.get();
    // basketManager and shoppingBasket each call get() separately; they are the same object only
    // if the provider returns one shared instance.
    instance.basketManager = shoppingBasketProvider.get();
    instance.shoppingBasket = shoppingBasketProvider.get();
  }
}

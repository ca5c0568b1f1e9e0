package com.dorsarex.tappmarket.networkinvitation;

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
 * Fills NetworkMemberActivity fields from providers on every injectMembers call. Whether get()
 * returns a shared or a fresh instance depends on each provider's scope.
 */
public final class NetworkMemberActivityMembersInjector implements MembersInjector<NetworkMemberActivity> {
  private final Provider<AnalyticsTracker> userSessionProvider;

  private final Provider<UserRepository> applicationProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<TappMarketService> marketServiceProvider;

  private final Provider<ActivityCallbacks> systemProvider;

  private final Provider<CatalogRepository> storageProvider;

  private final Provider<SupportIssueStore> chatEventProvider;

  private final Provider<ChatRepository> chatServiceProvider;

  private final Provider<ChatStore> chatRepositoryProvider;

  private final Provider<EventBus> cartProvider;

  private final Provider<com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket> basketProvider;

  private final Provider<InvitationPresenter> presenterProvider;

  public NetworkMemberActivityMembersInjector(
      Provider<AnalyticsTracker> userSessionProvider, 
      Provider<UserRepository> applicationProvider, 
      Provider<AppConfig> appConfigProvider, 
      Provider<TappMarketService> marketServiceProvider, 
      Provider<ActivityCallbacks> systemProvider, 
      Provider<CatalogRepository> storageProvider, 
      Provider<SupportIssueStore> chatEventProvider, 
      Provider<ChatRepository> chatServiceProvider, 
      Provider<ChatStore> chatRepositoryProvider, 
      Provider<EventBus> cartProvider, 
      Provider<ShoppingBasket> basketProvider, 
      Provider<InvitationPresenter> presenterProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider shows up later as a
    // NullPointerException inside injectMembers.
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert marketServiceProvider != null;
    this.marketServiceProvider = marketServiceProvider;
    assert systemProvider != null;
    this.systemProvider = systemProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert chatEventProvider != null;
    this.chatEventProvider = chatEventProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
    assert basketProvider != null;
    this.basketProvider = basketProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NetworkMemberActivity> create(
      Provider<AnalyticsTracker> userSessionProvider, 
      Provider<UserRepository> applicationProvider, 
      Provider<AppConfig> appConfigProvider, 
      Provider<TappMarketService> marketServiceProvider, 
      Provider<ActivityCallbacks> systemProvider, 
      Provider<CatalogRepository> storageProvider, 
      Provider<SupportIssueStore> chatEventProvider, 
      Provider<ChatRepository> chatServiceProvider, 
      Provider<ChatStore> chatRepositoryProvider, 
      Provider<EventBus> cartProvider, 
      Provider<ShoppingBasket> basketProvider, 
      Provider<InvitationPresenter> presenterProvider) {  
      return new NetworkMemberActivityMembersInjector(userSessionProvider, applicationProvider, appConfigProvider, marketServiceProvider, systemProvider, storageProvider, chatEventProvider, chatServiceProvider, chatRepositoryProvider, cartProvider, basketProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NetworkMemberActivity instance) {
    // The explicit check makes the failure name its cause instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members declared by the superclass are injected before this class's own fields.
    ActionBarActivityMembersInjector.injectSession(instance, userSessionProvider);
    instance.userManager = applicationProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // userSessionProvider feeds both injectSession above and this field.
    instance.intentHandler = userSessionProvider.get();
    instance.marketService = marketServiceProvider.get();
    instance.settings = systemProvider.get();
    instance.dataCache = storageProvider.get();
    instance.chatManager = chatEventProvider.get();
    instance.chatNavigator = chatServiceProvider.get();
    instance.messageCounter = chatRepositoryProvider.get();
    instance.eventBus = cartProvider.get();
    instance.basketManager = basketProvider.get();
    // marketServiceProvider is read a second time. marketService and service hold the same
    // instance only if that provider is scoped.
    instance.service = marketServiceProvider.get();
    instance.presenter = presenterProvider.get();
  }
}

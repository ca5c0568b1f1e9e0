package com.dorsarex.tappmarket.busTickets.views;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.util.ActivityCallbacks;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.ui.ActionBarActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the search activity's injected fields from the given providers. Field names do not match
 * the provider types they hold, so go by the declared types when changing the wiring.
 */
public final class BusTicketSearchBusTicketActivityMembersInjector implements MembersInjector<BusTicketSearchBusTicketActivity> {  private final Provider<AnalyticsTracker> appInjector;

  private final Provider<UserRepository> appConfigProvider;

  private final Provider<AppConfig> sessionProvider;

  private final Provider<TappMarketService> serviceProvider;

  private final Provider<ActivityCallbacks> configProvider;

  private final Provider<CatalogRepository> apiProvider;

  private final Provider<SupportIssueStore> chatRepositoryProvider;

  private final Provider<ChatRepository> chatManagerProvider;

  private final Provider<ChatStore> chatStoreProvider;

  private final Provider<EventBus> profileStoreProvider;

  private final Provider<ShoppingBasket> basketStoreProvider;

  /**
   * The null checks are Java asserts, which run only when assertions are enabled. Otherwise a null
   * provider is stored and fails later, on get().
   */
  public BusTicketSearchBusTicketActivityMembersInjector(
      Provider<AnalyticsTracker> appInjector,
      Provider<UserRepository> appConfigProvider,
      Provider<AppConfig> sessionProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> configProvider,
      Provider<CatalogRepository> apiProvider,
      Provider<SupportIssueStore> chatRepositoryProvider,
      Provider<ChatRepository> chatManagerProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> profileStoreProvider,
      Provider<ShoppingBasket> basketStoreProvider) {  
    assert appInjector != null;
    this.appInjector = appInjector;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert chatStoreProvider != null;
    this.chatStoreProvider = chatStoreProvider;
    assert profileStoreProvider != null;
    this.profileStoreProvider = profileStoreProvider;
    assert basketStoreProvider != null;
    this.basketStoreProvider = basketStoreProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<BusTicketSearchBusTicketActivity> create(
      Provider<AnalyticsTracker> appInjector,
      Provider<UserRepository> appConfigProvider,
      Provider<AppConfig> sessionProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> configProvider,
      Provider<CatalogRepository> apiProvider,
      Provider<SupportIssueStore> chatRepositoryProvider,
      Provider<ChatRepository> chatManagerProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> profileStoreProvider,
      Provider<ShoppingBasket> basketStoreProvider) {  
      return new BusTicketSearchBusTicketActivityMembersInjector(
          appInjector, appConfigProvider, sessionProvider, serviceProvider, configProvider, apiProvider, chatRepositoryProvider, chatManagerProvider, chatStoreProvider, profileStoreProvider, basketStoreProvider);
  }

  /**
   * A null instance is rejected up front with NullPointerException.
   */
  @Override
  public void injectMembers(BusTicketSearchBusTicketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // appInjector is handed to the superclass injector here and is also read again below for
    // intentHandler. Changing it therefore affects both.
    ActionBarActivityMembersInjector.injectSession(instance, appInjector);
    // Each get() is called per injection. Whether the same object comes back depends on the
    // provider's scope.
    instance.userManager = appConfigProvider.get();
    instance.appPreferences = sessionProvider.get();
    instance.intentHandler = appInjector.get();
    instance.marketService = serviceProvider.get();
    instance.settings = configProvider.get();
    instance.dataCache = apiProvider.get();
    instance.chatManager = chatRepositoryProvider.get();
    instance.chatNavigator = chatManagerProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = profileStoreProvider.get();
    instance.basketManager = basketStoreProvider.get();
  }
}

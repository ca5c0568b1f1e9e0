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
 * Injects the activity's fields from providers. The service provider is read twice, once for
 * marketService and once for service.
 */
public final class CreateEditJoinNetworkActivity_MembersInjector implements MembersInjector<CreateEditJoinNetworkActivity> {
  private final Provider<TappMarketService> serviceProvider;

  /**
   * The parameter names do not match the provided types; the order here must match create and any
   * caller.
   */
  public CreateEditJoinNetworkActivity_MembersInjector(
      Provider<AnalyticsTracker> appComponentProvider,
      Provider<UserRepository> applicationStateProvider,
      Provider<AppConfig> applicationCacheProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> configProvider,
      Provider<CatalogRepository> sessionStoreProvider,
      Provider<SupportIssueStore> chatRepositoryProvider,
      Provider<ChatRepository> chatNotifierProvider,
      Provider<ChatStore> chatRegistryProvider,
      Provider<EventBus> connectivityMonitorProvider,
      Provider<ShoppingBasket> basketStoreProvider) {
    // These checks run only when assertions are on, which Android does not do by default; a null
    // provider would then fail later, inside injectMembers.
    assert appComponentProvider != null;
    this.appComponent = appComponentProvider;
    assert applicationStateProvider != null;
    this.applicationState = applicationStateProvider;
    assert applicationCacheProvider != null;
    this.applicationCache = applicationCacheProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert configProvider != null;
    this.config = configProvider;
    assert sessionStoreProvider != null;
    this.sessionStore = sessionStoreProvider;
    assert chatRepositoryProvider != null;
    this.chatRepository = chatRepositoryProvider;
    assert chatNotifierProvider != null;
    this.chatNotifier = chatNotifierProvider;
    assert chatRegistryProvider != null;
    this.chatRegistry = chatRegistryProvider;
    assert connectivityMonitorProvider != null;
    this.connectivityMonitor = connectivityMonitorProvider;
    assert basketStoreProvider != null;
    this.basketStore = basketStoreProvider;
  }

  private final Provider<AnalyticsTracker> appComponent;

  private final Provider<UserRepository> applicationState;

  private final Provider<AppConfig> applicationCache;

  private final Provider<ActivityCallbacks> config;

  private final Provider<CatalogRepository> sessionStore;

  private final Provider<SupportIssueStore> chatRepository;

  private final Provider<ChatRepository> chatNotifier;

  private final Provider<ChatStore> chatRegistry;

  private final Provider<EventBus> connectivityMonitor;

  private final Provider<ShoppingBasket> basketStore;

  @Override
  public void injectMembers(CreateEditJoinNetworkActivity instance) {
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  // The shared base-class injection runs first, and it is given the AnalyticsTracker provider.
  ActionBarActivityMembersInjector.injectSession(instance, appComponent);
  instance.userManager = applicationState.get();
  instance.appPreferences = applicationCache.get();
  // intentHandler is given the AnalyticsTracker provider, not a provider named for intents.
  instance.intentHandler = appComponent.get();
  instance.marketService = serviceProvider.get();
  instance.settings = config.get();
  instance.dataCache = sessionStore.get();
  instance.chatManager = chatRepository.get();
  instance.chatNavigator = chatNotifier.get();
  instance.messageCounter = chatRegistry.get();
  instance.eventBus = connectivityMonitor.get();
  instance.basketManager = basketStore.get();
  // A second get on the same provider; whether this gives the same object as marketService depends
  // on the provider's scope.
  instance.service = serviceProvider.get();
  }

  public static MembersInjector<CreateEditJoinNetworkActivity> create(
      Provider<AnalyticsTracker> appComponentProvider,
      Provider<UserRepository> applicationStateProvider,
      Provider<AppConfig> applicationCacheProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> configProvider,
      Provider<CatalogRepository> sessionStoreProvider,
      Provider<SupportIssueStore> chatRepositoryProvider,
      Provider<ChatRepository> chatNotifierProvider,
      Provider<ChatStore> chatRegistryProvider,
      Provider<EventBus> connectivityMonitorProvider,
      Provider<ShoppingBasket> basketStoreProvider) {
    return new CreateEditJoinNetworkActivity_MembersInjector(
        appComponentProvider,
        applicationStateProvider,
        applicationCacheProvider,
        serviceProvider,
        configProvider,
        sessionStoreProvider,
        chatRepositoryProvider,
        chatNotifierProvider,
        chatRegistryProvider,
        connectivityMonitorProvider,
        basketStoreProvider);
  }
}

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
 * Fills the activity's fields from twelve providers. Field names do not match the provider names;
 * the assignments below decide which value lands in which field.
 */
public final class AcceptNetworkInvitationActivity_MembersInjector
    implements MembersInjector<AcceptNetworkInvitationActivity> {
  private final Provider<AnalyticsTracker> apiProvider;

  private final Provider<UserRepository> applicationProvider;

  private final Provider<AppConfig> settingsProvider;

  private final Provider<TappMarketService> serviceProvider;

  private final Provider<ActivityCallbacks> userRepositoryProvider;

  private final Provider<CatalogRepository> analyticsProvider;

  private final Provider<SupportIssueStore> chatClientProvider;

  private final Provider<ChatRepository> chatMessageProvider;

  private final Provider<ChatStore> chatRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ShoppingBasket> basketProvider;

  private final Provider<NetworkInvitationPresenter> presenterProvider;

  public AcceptNetworkInvitationActivity_MembersInjector(
      Provider<AnalyticsTracker> apiProvider,
      Provider<UserRepository> applicationProvider,
      Provider<AppConfig> settingsProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> userRepositoryProvider,
      Provider<CatalogRepository> analyticsProvider,
      Provider<SupportIssueStore> chatClientProvider,
      Provider<ChatRepository> chatMessageProvider,
      Provider<ChatStore> chatRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> basketProvider,
      Provider<NetworkInvitationPresenter> presenterProvider) {
    // These asserts are active only with assertions enabled, so null providers may not be caught
    // here.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert chatClientProvider != null;
    this.chatClientProvider = chatClientProvider;
    assert chatMessageProvider != null;
    this.chatMessageProvider = chatMessageProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert basketProvider != null;
    this.basketProvider = basketProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AcceptNetworkInvitationActivity instance) {
    // A null activity throws at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, not a value, to the shared base activity injector.
    ActionBarActivityMembersInjector.injectSession(instance, apiProvider);
    instance.userManager = applicationProvider.get();
    instance.appPreferences = settingsProvider.get();
    // The same provider feeds both the session injection and this field.
    instance.intentHandler = apiProvider.get();
    instance.marketService = serviceProvider.get();
    instance.settings = userRepositoryProvider.get();
    instance.dataCache = analyticsProvider.get();
    instance.chatManager = chatClientProvider.get();
    instance.chatNavigator = chatMessageProvider.get();
    instance.messageCounter = chatRepositoryProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = basketProvider.get();
    // Each get may build a new presenter, depending on the factory behind the provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AcceptNetworkInvitationActivity> create(
      Provider<AnalyticsTracker> apiProvider,
      Provider<UserRepository> applicationProvider,
      Provider<AppConfig> settingsProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> userRepositoryProvider,
      Provider<CatalogRepository> analyticsProvider,
      Provider<SupportIssueStore> chatClientProvider,
      Provider<ChatRepository> chatMessageProvider,
      Provider<ChatStore> chatRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> basketProvider,
      Provider<NetworkInvitationPresenter> presenterProvider) {
    return new AcceptNetworkInvitationActivity_MembersInjector(
        apiProvider,
        applicationProvider,
        settingsProvider,
        serviceProvider,
        userRepositoryProvider,
        analyticsProvider,
        chatClientProvider,
        chatMessageProvider,
        chatRepositoryProvider,
        eventBusProvider,
        basketProvider,
        presenterProvider);
  }
}

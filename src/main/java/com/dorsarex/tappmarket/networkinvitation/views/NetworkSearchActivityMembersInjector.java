package com.dorsarex.tappmarket.networkinvitation.views;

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
 * Fills the injectable fields of a search activity from its providers; each field gets a new get
 * call per injection.
 */
public final class NetworkSearchActivityMembersInjector
    implements MembersInjector<NetworkSearchActivity> {
  private final Provider<AnalyticsTracker> sessionStoreProvider;

  private final Provider<UserRepository> appConfigProvider;

  private final Provider<AppConfig> appTrackerProvider;

  private final Provider<TappMarketService> serviceProvider;

  private final Provider<ActivityCallbacks> dataRepositoryProvider;

  private final Provider<CatalogRepository> networkRepositoryProvider;

  private final Provider<SupportIssueStore> chatStoreProvider;

  private final Provider<ChatRepository> chatServiceProvider;

  private final Provider<ChatStore> chatRoomStoreProvider;

  private final Provider<EventBus> featureFlagsProvider;

  private final Provider<ShoppingBasket> basketRepositoryProvider;

  private final Provider<MembersPresenter> presenterProvider;

  /**
   * Parameter order must match create and the field assignments, since several providers share
   * similar types.
   */
  public NetworkSearchActivityMembersInjector(
      Provider<AnalyticsTracker> sessionStoreProvider,
      Provider<UserRepository> appConfigProvider,
      Provider<AppConfig> appTrackerProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> dataRepositoryProvider,
      Provider<CatalogRepository> networkRepositoryProvider,
      Provider<SupportIssueStore> chatStoreProvider,
      Provider<ChatRepository> chatServiceProvider,
      Provider<ChatStore> chatRoomStoreProvider,
      Provider<EventBus> featureFlagsProvider,
      Provider<ShoppingBasket> basketRepositoryProvider,
      Provider<MembersPresenter> presenterProvider) {
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert appTrackerProvider != null;
    this.appTrackerProvider = appTrackerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert networkRepositoryProvider != null;
    this.networkRepositoryProvider = networkRepositoryProvider;
    assert chatStoreProvider != null;
    this.chatStoreProvider = chatStoreProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
    assert chatRoomStoreProvider != null;
    this.chatRoomStoreProvider = chatRoomStoreProvider;
    assert featureFlagsProvider != null;
    this.featureFlagsProvider = featureFlagsProvider;
    assert basketRepositoryProvider != null;
    this.basketRepositoryProvider = basketRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NetworkSearchActivity instance) {
    // Fails fast rather than leaving a half-injected activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Session is injected first through the base activity injector; the subclass fields below
    // depend on nothing it sets.
    ActionBarActivityMembersInjector.injectSession(instance, sessionStoreProvider);
    instance.userManager = appConfigProvider.get();
    instance.appPreferences = appTrackerProvider.get();
    // The tracker provider is read twice, once for the session and again here, so two get calls
    // may yield distinct objects.
    instance.intentHandler = sessionStoreProvider.get();
    instance.marketService = serviceProvider.get();
    instance.settings = dataRepositoryProvider.get();
    instance.dataCache = networkRepositoryProvider.get();
    instance.chatManager = chatStoreProvider.get();
    instance.chatNavigator = chatServiceProvider.get();
    instance.messageCounter = chatRoomStoreProvider.get();
    instance.eventBus = featureFlagsProvider.get();
    instance.basketManager = basketRepositoryProvider.get();
    // Presenter is assigned last; the activity should attach its view only after injection
    // completes.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NetworkSearchActivity> create(
      Provider<AnalyticsTracker> sessionStoreProvider,
      Provider<UserRepository> appConfigProvider,
      Provider<AppConfig> appTrackerProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> dataRepositoryProvider,
      Provider<CatalogRepository> networkRepositoryProvider,
      Provider<SupportIssueStore> chatStoreProvider,
      Provider<ChatRepository> chatServiceProvider,
      Provider<ChatStore> chatRoomStoreProvider,
      Provider<EventBus> featureFlagsProvider,
      Provider<ShoppingBasket> basketRepositoryProvider,
      Provider<MembersPresenter> presenterProvider) {
    return new NetworkSearchActivityMembersInjector(
        sessionStoreProvider,
        appConfigProvider,
        appTrackerProvider,
        serviceProvider,
        dataRepositoryProvider,
        networkRepositoryProvider,
        chatStoreProvider,
        chatServiceProvider,
        chatRoomStoreProvider,
        featureFlagsProvider,
        basketRepositoryProvider,
        presenterProvider);
  }
}

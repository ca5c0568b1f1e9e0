/*
 * Dagger members injector that fills a NetworkSearchActivity's injected fields from twelve
 * providers. The constructor only stores the providers; each injectMembers call asks every
 * provider for a value at that moment, so the binding scopes decide whether instances are shared
 * between activities. The base-class setup runs first through
 * ActionBarActivityMembersInjector.injectSession, and the remaining fields are then assigned
 * directly, ending with the MembersPresenter.
 */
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

public final class NetworkSearchActivityMembersInjector
    implements MembersInjector<NetworkSearchActivity> {
  /**
   * Used twice per injection, once for injectSession and once for intentHandler, so an unscoped
   * binding can hand the activity two separate trackers.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<TappMarketService> serviceProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<SupportIssueStore> supportIssueStoreProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatStore> chatStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ShoppingBasket> shoppingBasketProvider;

  /**
   * When this is backed by MembersPresenterFactory, every injection receives a newly built
   * presenter.
   */
  private final Provider<MembersPresenter> presenterProvider;

  public NetworkSearchActivityMembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> shoppingBasketProvider,
      Provider<MembersPresenter> presenterProvider) {
    // Assertions run only with the JVM's -ea flag; without it a null provider is stored and fails
    // with a NullPointerException on the first injectMembers call.
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert activityCallbacksProvider != null;
    this.activityCallbacksProvider = activityCallbacksProvider;
    assert catalogRepositoryProvider != null;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    assert supportIssueStoreProvider != null;
    this.supportIssueStoreProvider = supportIssueStoreProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert chatStoreProvider != null;
    this.chatStoreProvider = chatStoreProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert shoppingBasketProvider != null;
    this.shoppingBasketProvider = shoppingBasketProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NetworkSearchActivity instance) {
    // Rejects a null activity up front instead of failing partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands the analytics provider to the base-class injector before any field below is set.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    // Each field takes the provider at the matching constructor position, and the field names do
    // not follow the provider types, so check this mapping when adding or reordering a dependency.
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // intentHandler receives an AnalyticsTracker from the same provider already passed to
    // injectSession above.
    instance.intentHandler = analyticsTrackerProvider.get();
    instance.marketService = serviceProvider.get();
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = shoppingBasketProvider.get();
    // Each injection takes its own presenter from the provider; MembersPresenter drops results
    // until a view is attached, so the activity has to call attachView before loads can show
    // anything.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that takes the same twelve providers in the same order as the constructor and
   * passes them on unchanged.
   */
  public static MembersInjector<NetworkSearchActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<TappMarketService> serviceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> shoppingBasketProvider,
      Provider<MembersPresenter> presenterProvider) {
    return new NetworkSearchActivityMembersInjector(
        analyticsTrackerProvider,
        userRepositoryProvider,
        appConfigProvider,
        serviceProvider,
        activityCallbacksProvider,
        catalogRepositoryProvider,
        supportIssueStoreProvider,
        chatRepositoryProvider,
        chatStoreProvider,
        eventBusProvider,
        shoppingBasketProvider,
        presenterProvider);
  }
}

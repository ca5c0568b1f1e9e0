/*
 * Fills the injectable fields of a SupportChatActivity from twelve Providers, which the
 * constructor or create stores. injectMembers first hands the analytics provider to
 * ActionBarActivityMembersInjector.injectSession for the inherited members, then pulls one value
 * from each provider and assigns it to a field. Nothing is cached here, so every injectMembers
 * call invokes get() on every provider. Whether that yields a shared or a new object depends on
 * how each Provider is scoped.
 */
package com.dorsarex.tappmarket.chat;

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

public final class SupportChatActivity_MembersInjector implements MembersInjector<SupportChatActivity> {
  /**
   * This provider feeds two steps: it is passed whole to injectSession, and it also supplies
   * intentHandler through get().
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

  private final Provider<SupportChatPresenter> presenterProvider;

  public SupportChatActivity_MembersInjector(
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
      Provider<SupportChatPresenter> presenterProvider) { 
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored silently and fails with a NullPointerException the first time injection uses it.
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

  /**
   * Static factory that forwards its twelve providers to the constructor in the same order.
   */
  public static MembersInjector<SupportChatActivity> create(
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
      Provider<SupportChatPresenter> presenterProvider) { 
    return new SupportChatActivity_MembersInjector(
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

  @Override
  public void injectMembers(SupportChatActivity instance) {
    // Null is rejected with an explicit exception before any provider is touched, so a failed call
    // leaves no field half-assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited members are injected first through the shared helper, so the base-class fields
    // are in place before this class's own fields are assigned.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // intentHandler is drawn from the same analytics provider that was given to injectSession
    // above. The field's type must accept an AnalyticsTracker for this to compile.
    instance.intentHandler = analyticsTrackerProvider.get();
    instance.marketService = serviceProvider.get();
    // Field names differ from the provider types they draw from: settings from ActivityCallbacks,
    // dataCache from CatalogRepository, chatManager from SupportIssueStore, chatNavigator from
    // ChatRepository, and messageCounter from ChatStore. This pairing alone decides each field's
    // value.
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = shoppingBasketProvider.get();
    // The presenter is assigned last. If its provider is a SupportChatPresenter_Factory, each
    // get() builds a new presenter, so injecting again replaces the previous one.
    instance.presenter = presenterProvider.get();
  }
}

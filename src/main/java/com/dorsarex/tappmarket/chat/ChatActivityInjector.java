/*
 * Fills the dependency fields of a ChatActivity from twelve providers that are stored when the
 * injector is built. A caller builds one injector through create or the constructor, then calls
 * injectMembers on each activity. Every call asks each provider again, so whether activities share
 * an object depends on how that provider scopes it. Injection first hands the analytics provider
 * to ActionBarActivityMembersInjector for the members it handles, then assigns the activity's own
 * fields one by one. The analytics provider therefore feeds both that helper call and the
 * intentHandler field.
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

/**
 * A {@link MembersInjector} implementation.
 *
 */
public final class ChatActivityInjector implements MembersInjector<ChatActivity> {
  /**
   * Each provider field is final and set once in the constructor; no provider is asked for an
   * object until injectMembers runs.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppConfig> appProvider;

  private final Provider<TappMarketService> tappMarketServiceProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<SupportIssueStore> supportIssueStoreProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatStore> chatStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ShoppingBasket> basketProvider;

  private final Provider<ChatPresenter> chatPresenterProvider;

  public ChatActivityInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfig> appProvider,
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> basketProvider,
      Provider<ChatPresenter> chatPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at its first get() inside injectMembers, not
    // here.
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert tappMarketServiceProvider != null;
    this.tappMarketServiceProvider = tappMarketServiceProvider;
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
    assert basketProvider != null;
    this.basketProvider = basketProvider;
    assert chatPresenterProvider != null;
    this.chatPresenterProvider = chatPresenterProvider;
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // A null activity is rejected before any provider is touched, so no provider is asked for an
    // object that would be thrown away.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helper call comes before the activity's own fields, so any members it sets are in place
    // before the assignments below.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    // Each assignment below calls get() once per injection; if a provider throws, injection stops
    // there and the fields after it stay unassigned.
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appProvider.get();
    // analyticsTrackerProvider is read a second time here, so intentHandler and the session may receive
    // separate instances if the provider does not cache.
    instance.intentHandler = analyticsTrackerProvider.get();
    instance.marketService = tappMarketServiceProvider.get();
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = basketProvider.get();
    instance.presenter = chatPresenterProvider.get();
  }

  /**
   * The static factory only forwards its arguments, in the same order, to the constructor, so the
   * asserts there apply to this path as well.
   */
  public static MembersInjector<ChatActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppConfig> appProvider,
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatStore> chatStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> basketProvider,
      Provider<ChatPresenter> chatPresenterProvider) {
    return new ChatActivityInjector(analyticsTrackerProvider, userRepositoryProvider, appProvider, tappMarketServiceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, basketProvider, chatPresenterProvider);
  }
}

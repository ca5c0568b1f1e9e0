package com.dorsarex.tappmarket.ui.deposit;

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
 * Fills the injected fields of a DepositActivity from the providers. The provider field names do
 * not match the types they hold, so each field is matched to its value by type, not by name.
 */
public final class DepositActivityInjector implements MembersInjector<DepositActivity> {
  private final Provider<AnalyticsTracker> sessionProvider;
  private final Provider<UserRepository> applicationProvider;
  private final Provider<AppConfig> preferencesProvider;
  private final Provider<TappMarketService> tappMarketServiceProvider;
  private final Provider<ActivityCallbacks> appDataProvider;
  private final Provider<CatalogRepository> analyticsProvider;
  private final Provider<SupportIssueStore> chatRepositoryProvider;
  private final Provider<ChatRepository> chatServiceProvider;
  private final Provider<ChatStore> chatSocketProvider;
  private final Provider<EventBus> walletProvider;
  private final Provider<ShoppingBasket> shoppingBasketProvider;

  public DepositActivityInjector(
      Provider<AnalyticsTracker> sessionProvider,
      Provider<UserRepository> applicationProvider,
      Provider<AppConfig> preferencesProvider,
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<ActivityCallbacks> appDataProvider,
      Provider<CatalogRepository> analyticsProvider,
      Provider<SupportIssueStore> chatRepositoryProvider,
      Provider<ChatRepository> chatServiceProvider,
      Provider<ChatStore> chatSocketProvider,
      Provider<EventBus> walletProvider,
      Provider<ShoppingBasket> shoppingBasketProvider) {
    // These asserts run only when assertions are enabled, so a null provider is otherwise stored
    // as is. It then fails only later, in injectMembers.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert tappMarketServiceProvider != null;
    this.tappMarketServiceProvider = tappMarketServiceProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
    assert chatSocketProvider != null;
    this.chatSocketProvider = chatSocketProvider;
    assert walletProvider != null;
    this.walletProvider = walletProvider;
    assert shoppingBasketProvider != null;
    this.shoppingBasketProvider = shoppingBasketProvider;
  }

  /**
   * Factory that gives the same result as the constructor. The argument order must match the
   * constructor, because the AnalyticsTracker provider sits first and the ShoppingBasket provider
   * last.
   */
  public static MembersInjector<DepositActivity> create(
      Provider<AnalyticsTracker> sessionProvider,
      Provider<UserRepository> applicationProvider,
      Provider<AppConfig> preferencesProvider,
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<ActivityCallbacks> appDataProvider,
      Provider<CatalogRepository> analyticsProvider,
      Provider<SupportIssueStore> chatRepositoryProvider,
      Provider<ChatRepository> chatServiceProvider,
      Provider<ChatStore> chatSocketProvider,
      Provider<EventBus> walletProvider,
      Provider<ShoppingBasket> shoppingBasketProvider) {
    return new DepositActivityInjector(
        sessionProvider,
        applicationProvider,
        preferencesProvider,
        tappMarketServiceProvider,
        appDataProvider,
        analyticsProvider,
        chatRepositoryProvider,
        chatServiceProvider,
        chatSocketProvider,
        walletProvider,
        shoppingBasketProvider);
  }

  @Override
  public void injectMembers(DepositActivity instance) {
    // A null activity fails at once with this message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector handles the session field before this class fills its own fields.
    // sessionProvider is read a second time below for intentHandler, so one provider supplies two
    // fields.
    ActionBarActivityMembersInjector.injectSession(instance, sessionProvider);
    // Each get() call is made once per injection, in field order. A provider that builds a new
    // object each time gives this activity its own instance.
    instance.userManager = applicationProvider.get();
    instance.appPreferences = preferencesProvider.get();
    instance.intentHandler = sessionProvider.get();
    instance.marketService = tappMarketServiceProvider.get();
    instance.settings = appDataProvider.get();
    instance.dataCache = analyticsProvider.get();
    instance.chatManager = chatRepositoryProvider.get();
    instance.chatNavigator = chatServiceProvider.get();
    instance.messageCounter = chatSocketProvider.get();
    instance.eventBus = walletProvider.get();
    instance.basketManager = shoppingBasketProvider.get();
  }
}

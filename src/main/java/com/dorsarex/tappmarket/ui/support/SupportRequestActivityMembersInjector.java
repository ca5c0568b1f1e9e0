package com.dorsarex.tappmarket.ui.support;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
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
 * Sets every injected field on SupportRequestActivity from its provider, once per injectMembers
 * call.
 */
public final class SupportRequestActivityMembersInjector implements MembersInjector<SupportRequestActivity> {
  private final Provider<AnalyticsTracker> sessionProvider;
  private final Provider<UserRepository> userProvider;
  private final Provider<AppConfig> analyticsProvider;
  private final Provider<TappMarketService> tappMarketServiceProvider;
  private final Provider<ActivityCallbacks> networkProvider;
  private final Provider<CatalogRepository> accountProvider;
  private final Provider<SupportIssueStore> chatRepositoryProvider;
  private final Provider<ChatRepository> chatServiceProvider;
  private final Provider<ChatStore> chatLocalProvider;
  private final Provider<EventBus> clientProvider;
  private final Provider<ShoppingBasket> basketProvider;
  private final Provider<SupportPresenter> supportPresenterProvider;

  public SupportRequestActivityMembersInjector(
      Provider<AnalyticsTracker> sessionProvider,
      Provider<UserRepository> userProvider,
      Provider<AppConfig> analyticsProvider,
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<ActivityCallbacks> networkProvider,
      Provider<CatalogRepository> accountProvider,
      Provider<SupportIssueStore> chatRepositoryProvider,
      Provider<ChatRepository> chatServiceProvider,
      Provider<ChatStore> chatLocalProvider,
      Provider<EventBus> clientProvider,
      Provider<ShoppingBasket> basketProvider,
      Provider<SupportPresenter> supportPresenterProvider) {  
    // Asserts only run when enabled; with them off, a null provider shows up only at injection
    // time.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert tappMarketServiceProvider != null;
    this.tappMarketServiceProvider = tappMarketServiceProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
    assert chatLocalProvider != null;
    this.chatLocalProvider = chatLocalProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert basketProvider != null;
    this.basketProvider = basketProvider;
    assert supportPresenterProvider != null;
    this.supportPresenterProvider = supportPresenterProvider;
  }

  public static MembersInjector<SupportRequestActivity> create(
      Provider<AnalyticsTracker> sessionProvider,
      Provider<UserRepository> userProvider,
      Provider<AppConfig> analyticsProvider,
      Provider<TappMarketService> tappMarketServiceProvider,
      Provider<ActivityCallbacks> networkProvider,
      Provider<CatalogRepository> accountProvider,
      Provider<SupportIssueStore> chatRepositoryProvider,
      Provider<ChatRepository> chatServiceProvider,
      Provider<ChatStore> chatLocalProvider,
      Provider<EventBus> clientProvider,
      Provider<ShoppingBasket> basketProvider,
      Provider<SupportPresenter> supportPresenterProvider) {  
    return new SupportRequestActivityMembersInjector(
        sessionProvider,
        userProvider,
        analyticsProvider,
        tappMarketServiceProvider,
        networkProvider,
        accountProvider,
        chatRepositoryProvider,
        chatServiceProvider,
        chatLocalProvider,
        clientProvider,
        basketProvider,
        supportPresenterProvider);
  }

  @Override
  public void injectMembers(SupportRequestActivity instance) {  
    // Rejects null explicitly so the failure names the cause instead of a bare field-write
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, so the subclass fields below are written after it.
    ActionBarActivityMembersInjector.injectSession(instance, sessionProvider);
    instance.userManager = userProvider.get();
    instance.appPreferences = analyticsProvider.get();
    // sessionProvider is read twice, once for the base class and once here; each get() goes back
    // to the application component.
    instance.intentHandler = sessionProvider.get();
    instance.marketService = tappMarketServiceProvider.get();
    instance.settings = networkProvider.get();
    instance.dataCache = accountProvider.get();
    instance.chatManager = chatRepositoryProvider.get();
    instance.chatNavigator = chatServiceProvider.get();
    instance.messageCounter = chatLocalProvider.get();
    instance.eventBus = clientProvider.get();
    instance.basketManager = basketProvider.get();
    // This is the scoped provider, so repeated injections from one component share a presenter.
    instance.presenter = supportPresenterProvider.get();
  }
}

package com.dorsarex.tappmarket.deeplink;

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

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills DeepLinkActivity's fields from the providers. It calls get() once per field, so each field
 * holds whatever that provider returns on that call.
 */
public final class DeepLinkActivityMembersInjector implements MembersInjector< DeepLinkActivity > {
  private final Provider< AnalyticsTracker > preferencesProvider;

  private final Provider< UserRepository > userSessionProvider;

  private final Provider< AppConfig > navigatorProvider;

  private final Provider< TappMarketService > serviceProvider;

  private final Provider< ActivityCallbacks > profileRepositoryProvider;

  private final Provider< CatalogRepository > orderRepositoryProvider;

  private final Provider< SupportIssueStore > chatRepositoryProvider;

  private final Provider< ChatRepository > chatServiceProvider;

  private final Provider< ChatStore > chatManagerProvider;

  private final Provider< EventBus > productCacheProvider;

  private final Provider< ShoppingBasket > basketManagerProvider;

  /**
   * The asserts reject null providers only when assertions are enabled. Otherwise a null provider
   * fails only at injectMembers.
   */
  public DeepLinkActivityMembersInjector(
      Provider< AnalyticsTracker > preferencesProvider,
      Provider< UserRepository > userSessionProvider,
      Provider< AppConfig > navigatorProvider,
      Provider< TappMarketService > serviceProvider,
      Provider< ActivityCallbacks > profileRepositoryProvider,
      Provider< CatalogRepository > orderRepositoryProvider,
      Provider< SupportIssueStore > chatRepositoryProvider,
      Provider< ChatRepository > chatServiceProvider,
      Provider< ChatStore > chatManagerProvider,
      Provider< EventBus > productCacheProvider,
      Provider< ShoppingBasket > basketManagerProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert productCacheProvider != null;
    this.productCacheProvider = productCacheProvider;
    assert basketManagerProvider != null;
    this.basketManagerProvider = basketManagerProvider;
  }

  public static MembersInjector< DeepLinkActivity > create(
      Provider< AnalyticsTracker > preferencesProvider,
      Provider< UserRepository > userSessionProvider,
      Provider< AppConfig > navigatorProvider,
      Provider< TappMarketService > serviceProvider,
      Provider< ActivityCallbacks > profileRepositoryProvider,
      Provider< CatalogRepository > orderRepositoryProvider,
      Provider< SupportIssueStore > chatRepositoryProvider,
      Provider< ChatRepository > chatServiceProvider,
      Provider< ChatStore > chatManagerProvider,
      Provider< EventBus > productCacheProvider,
      Provider< ShoppingBasket > basketManagerProvider) {
    return new DeepLinkActivityMembersInjector(
        preferencesProvider,
        userSessionProvider,
        navigatorProvider,
        serviceProvider,
        profileRepositoryProvider,
        orderRepositoryProvider,
        chatRepositoryProvider,
        chatServiceProvider,
        chatManagerProvider,
        productCacheProvider,
        basketManagerProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // Rejects a null activity before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injection runs first, using preferencesProvider (AnalyticsTracker).
    ActionBarActivityMembersInjector.injectSession(instance, preferencesProvider);
    instance.userManager = userSessionProvider.get();
    instance.appPreferences = navigatorProvider.get();
    // intentHandler and analytics both come from preferencesProvider. They may be different
    // instances, because the factory does not cache.
    instance.intentHandler = preferencesProvider.get();
    instance.marketService = serviceProvider.get();
    instance.settings = profileRepositoryProvider.get();
    instance.dataCache = orderRepositoryProvider.get();
    instance.chatManager = chatRepositoryProvider.get();
    instance.chatNavigator = chatServiceProvider.get();
    instance.messageCounter = chatManagerProvider.get();
    instance.eventBus = productCacheProvider.get();
    instance.basketManager = basketManagerProvider.get();
    // sessionManager and userManager both come from userSessionProvider, through two separate
    // get() calls.
    instance.sessionManager = userSessionProvider.get();
    instance.analytics = preferencesProvider.get();
  }
}

/*
 * Fills the injectable fields of a DeepLinkActivity from eleven providers that are stored once at
 * construction. injectMembers first hands analyticsTrackerProvider to the superclass injection,
 * then assigns each field from one provider's get() in a fixed order. The field names need not
 * match the types they receive: settings receives ActivityCallbacks and dataCache receives
 * CatalogRepository. Two providers feed several fields: analyticsTrackerProvider and
 * userRepositoryProvider.
 */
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

public final class DeepLinkActivityMembersInjector implements MembersInjector< DeepLinkActivity > {
  private final Provider< AnalyticsTracker > analyticsTrackerProvider;

  private final Provider< UserRepository > userRepositoryProvider;

  private final Provider< AppConfig > appConfigProvider;

  private final Provider< TappMarketService > serviceProvider;

  private final Provider< ActivityCallbacks > activityCallbacksProvider;

  private final Provider< CatalogRepository > catalogRepositoryProvider;

  private final Provider< SupportIssueStore > supportIssueStoreProvider;

  private final Provider< ChatRepository > chatRepositoryProvider;

  private final Provider< ChatStore > chatStoreProvider;

  private final Provider< EventBus > eventBusProvider;

  private final Provider< ShoppingBasket > shoppingBasketProvider;

  /**
   * The asserts check for null only when assertions are enabled. Otherwise a null provider is
   * stored and fails with NullPointerException on the first injectMembers.
   */
  public DeepLinkActivityMembersInjector(
      Provider< AnalyticsTracker > analyticsTrackerProvider,
      Provider< UserRepository > userRepositoryProvider,
      Provider< AppConfig > appConfigProvider,
      Provider< TappMarketService > serviceProvider,
      Provider< ActivityCallbacks > activityCallbacksProvider,
      Provider< CatalogRepository > catalogRepositoryProvider,
      Provider< SupportIssueStore > supportIssueStoreProvider,
      Provider< ChatRepository > chatRepositoryProvider,
      Provider< ChatStore > chatStoreProvider,
      Provider< EventBus > eventBusProvider,
      Provider< ShoppingBasket > shoppingBasketProvider) {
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
  }

  /**
   * This static factory takes the same argument order as the constructor, and
   * DaggerDeepLinkComponent.initialize calls it.
   */
  public static MembersInjector< DeepLinkActivity > create(
      Provider< AnalyticsTracker > analyticsTrackerProvider,
      Provider< UserRepository > userRepositoryProvider,
      Provider< AppConfig > appConfigProvider,
      Provider< TappMarketService > serviceProvider,
      Provider< ActivityCallbacks > activityCallbacksProvider,
      Provider< CatalogRepository > catalogRepositoryProvider,
      Provider< SupportIssueStore > supportIssueStoreProvider,
      Provider< ChatRepository > chatRepositoryProvider,
      Provider< ChatStore > chatStoreProvider,
      Provider< EventBus > eventBusProvider,
      Provider< ShoppingBasket > shoppingBasketProvider) {
    return new DeepLinkActivityMembersInjector(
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
        shoppingBasketProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // A null activity throws before any provider is asked, so no get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injection runs first, using analyticsTrackerProvider (AnalyticsTracker).
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    // Fields are set in this order, and each get() runs just as its field is assigned. If a
    // provider throws, the fields earlier in the list are already set and the later ones stay
    // unset.
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // intentHandler and analytics both come from analyticsTrackerProvider. They may be different
    // instances, because the factory does not cache.
    instance.intentHandler = analyticsTrackerProvider.get();
    instance.marketService = serviceProvider.get();
    // The type comes from the provider, not the field name: settings gets ActivityCallbacks,
    // dataCache gets CatalogRepository, chatManager gets SupportIssueStore, chatNavigator gets
    // ChatRepository and messageCounter gets ChatStore.
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = shoppingBasketProvider.get();
    // sessionManager and userManager both come from userRepositoryProvider, through two separate
    // get() calls.
    instance.sessionManager = userRepositoryProvider.get();
    // This is the third use of analyticsTrackerProvider in this method, after injectSession and
    // intentHandler.
    instance.analytics = analyticsTrackerProvider.get();
  }
}

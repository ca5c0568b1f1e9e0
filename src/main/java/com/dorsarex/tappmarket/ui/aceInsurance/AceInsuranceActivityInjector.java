/*
 * Copies dependencies from twelve javax.inject providers into the fields of an
 * AceInsuranceActivity. The providers are passed once, through create() or the constructor, and
 * kept for the injector's lifetime; each injectMembers() call then pulls values from them again.
 * The analytics provider is used twice: first it goes to
 * ActionBarActivityMembersInjector.injectSession as a provider, then its value is stored in
 * intentHandler. The user repository provider is also read twice per injection, once for
 * userManager and once for userSession.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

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

/**
 * Fills the activity's fields from the given providers each time injectMembers() runs; each get() call may
 * return a new value unless that provider is scoped.
 */
public final class AceInsuranceActivityInjector implements dagger.MembersInjector<AceInsuranceActivity> {
  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<AppConfig> appConfigProvider;

  private final javax.inject.Provider<TappMarketService> serviceProvider;

  private final javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider;

  private final javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;

  private final javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider;

  private final javax.inject.Provider<ChatRepository> chatRepositoryProvider;

  private final javax.inject.Provider<ChatStore> chatStoreProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<ShoppingBasket> basketProvider;

  /**
   * Supplies the presenter; DaggerAceInsuranceComponent wraps this provider in DoubleCheck, so
   * every activity injected by one component receives the same presenter instance.
   */
  private final javax.inject.Provider<AceInsuranceProductsContract.Presenter> sessionProvider;

  public AceInsuranceActivityInjector(
      javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<AppConfig> appConfigProvider, javax.inject.Provider<TappMarketService> serviceProvider, javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider, javax.inject.Provider<CatalogRepository> catalogRepositoryProvider, javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider, javax.inject.Provider<ChatRepository> chatRepositoryProvider, javax.inject.Provider<ChatStore> chatStoreProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<ShoppingBasket> basketProvider, javax.inject.Provider<AceInsuranceProductsContract.Presenter> sessionProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException at its first get() inside
    // injectMembers().
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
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
    assert basketProvider != null;
    this.basketProvider = basketProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Static factory that does the same as the constructor, but returns the injector typed as
   * dagger.MembersInjector so callers depend only on the interface.
   */
  public static dagger.MembersInjector<AceInsuranceActivity> create(
      javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<AppConfig> appConfigProvider, javax.inject.Provider<TappMarketService> serviceProvider, javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider, javax.inject.Provider<CatalogRepository> catalogRepositoryProvider, javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider, javax.inject.Provider<ChatRepository> chatRepositoryProvider, javax.inject.Provider<ChatStore> chatStoreProvider, javax.inject.Provider<EventBus> eventBusProvider, javax.inject.Provider<ShoppingBasket> basketProvider, javax.inject.Provider<AceInsuranceProductsContract.Presenter> sessionProvider) {  
    return new AceInsuranceActivityInjector(
      analyticsProvider, userRepositoryProvider, appConfigProvider, serviceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, basketProvider, sessionProvider);
  }

  @Override
  public void injectMembers(AceInsuranceActivity instance) {  
    // A null activity is rejected before any provider is invoked, so a bad call triggers no
    // provider side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the activity's own fields are filled; it receives the analytics provider itself
    // rather than a value, so when and how often get() is called is up to that method.
    ActionBarActivityMembersInjector.injectSession(
        instance, analyticsProvider);
    // The get() calls run in field order, so a provider that throws leaves its own field and every
    // later field unassigned.
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // This field receives the AnalyticsTracker value, drawn from the same provider that was just
    // handed to injectSession.
    instance.intentHandler = analyticsProvider.get();
    instance.marketService = serviceProvider.get();
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = basketProvider.get();
    instance.presenter = sessionProvider.get();
    // This is a second get() on the provider that filled userManager; if that provider is
    // unscoped, the two fields can hold different UserRepository instances.
    instance.userSession = userRepositoryProvider.get();
  }
}

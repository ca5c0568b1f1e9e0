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

  private final javax.inject.Provider<UserRepository> settingsProvider;

  private final javax.inject.Provider<AppConfig> navigatorProvider;

  private final javax.inject.Provider<TappMarketService> serviceProvider;

  private final javax.inject.Provider<ActivityCallbacks> localeProvider;

  private final javax.inject.Provider<CatalogRepository> cacheProvider;

  private final javax.inject.Provider<SupportIssueStore> chatRepositoryProvider;

  private final javax.inject.Provider<ChatRepository> chatServiceProvider;

  private final javax.inject.Provider<ChatStore> chatStoreProvider;

  private final javax.inject.Provider<EventBus> walletProvider;

  private final javax.inject.Provider<ShoppingBasket> basketProvider;

  private final javax.inject.Provider<AceInsuranceProductsContract.Presenter> sessionProvider;

  public AceInsuranceActivityInjector(
      javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<UserRepository> settingsProvider, javax.inject.Provider<AppConfig> navigatorProvider, javax.inject.Provider<TappMarketService> serviceProvider, javax.inject.Provider<ActivityCallbacks> localeProvider, javax.inject.Provider<CatalogRepository> cacheProvider, javax.inject.Provider<SupportIssueStore> chatRepositoryProvider, javax.inject.Provider<ChatRepository> chatServiceProvider, javax.inject.Provider<ChatStore> chatStoreProvider, javax.inject.Provider<EventBus> walletProvider, javax.inject.Provider<ShoppingBasket> basketProvider, javax.inject.Provider<AceInsuranceProductsContract.Presenter> sessionProvider) {  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
    assert chatStoreProvider != null;
    this.chatStoreProvider = chatStoreProvider;
    assert walletProvider != null;
    this.walletProvider = walletProvider;
    assert basketProvider != null;
    this.basketProvider = basketProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static dagger.MembersInjector<AceInsuranceActivity> create(
      javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<UserRepository> settingsProvider, javax.inject.Provider<AppConfig> navigatorProvider, javax.inject.Provider<TappMarketService> serviceProvider, javax.inject.Provider<ActivityCallbacks> localeProvider, javax.inject.Provider<CatalogRepository> cacheProvider, javax.inject.Provider<SupportIssueStore> chatRepositoryProvider, javax.inject.Provider<ChatRepository> chatServiceProvider, javax.inject.Provider<ChatStore> chatStoreProvider, javax.inject.Provider<EventBus> walletProvider, javax.inject.Provider<ShoppingBasket> basketProvider, javax.inject.Provider<AceInsuranceProductsContract.Presenter> sessionProvider) {  
    return new AceInsuranceActivityInjector(
      analyticsProvider, settingsProvider, navigatorProvider, serviceProvider, localeProvider, cacheProvider, chatRepositoryProvider, chatServiceProvider, chatStoreProvider, walletProvider, basketProvider, sessionProvider);
  }

  /**
   * Session injection through the base class runs before the activity's own fields are set.
   */
  @Override
  public void injectMembers(AceInsuranceActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActionBarActivityMembersInjector.injectSession(
        instance, analyticsProvider);
    instance.userManager = settingsProvider.get();
    instance.appPreferences = navigatorProvider.get();
    // The analytics provider feeds both the session injection above and intentHandler, so both get
    // values from the same provider.
    instance.intentHandler = analyticsProvider.get();
    instance.marketService = serviceProvider.get();
    instance.settings = localeProvider.get();
    instance.dataCache = cacheProvider.get();
    instance.chatManager = chatRepositoryProvider.get();
    instance.chatNavigator = chatServiceProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = walletProvider.get();
    instance.basketManager = basketProvider.get();
    // The presenter provider is scoped by the component, so repeated injection gives the same
    // presenter.
    instance.presenter = sessionProvider.get();
    // userManager and userSession both come from the settings provider; with an unscoped provider
    // they may be different instances.
    instance.userSession = settingsProvider.get();
  }
}

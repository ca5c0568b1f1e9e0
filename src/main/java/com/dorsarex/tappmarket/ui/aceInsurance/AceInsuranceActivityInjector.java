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
 * Fills the activity's fields from the given providers each time a() runs; each b() call may
 * return a new value unless that provider is scoped.
 */
public final class AceInsuranceActivityInjector implements a.a_2<AceInsuranceActivity> {
  private final javax.a.a_2<AnalyticsTracker> analyticsProvider;

  private final javax.a.a_2<UserRepository> settingsProvider;

  private final javax.a.a_2<AppConfig> navigatorProvider;

  private final javax.a.a_2<TappMarketService> serviceProvider;

  private final javax.a.a_2<ActivityCallbacks> localeProvider;

  private final javax.a.a_2<CatalogRepository> cacheProvider;

  private final javax.a.a_2<SupportIssueStore> chatRepositoryProvider;

  private final javax.a.a_2<ChatRepository> chatServiceProvider;

  private final javax.a.a_2<ChatStore> chatStoreProvider;

  private final javax.a.a_2<EventBus> walletProvider;

  private final javax.a.a_2<ShoppingBasket> basketProvider;

  private final javax.a.a_2<AceInsuranceProductsContract.Presenter> sessionProvider;

  public AceInsuranceActivityInjector(
      javax.a.a_2<AnalyticsTracker> analyticsProvider, javax.a.a_2<UserRepository> settingsProvider, javax.a.a_2<AppConfig> navigatorProvider, javax.a.a_2<TappMarketService> serviceProvider, javax.a.a_2<ActivityCallbacks> localeProvider, javax.a.a_2<CatalogRepository> cacheProvider, javax.a.a_2<SupportIssueStore> chatRepositoryProvider, javax.a.a_2<ChatRepository> chatServiceProvider, javax.a.a_2<ChatStore> chatStoreProvider, javax.a.a_2<EventBus> walletProvider, javax.a.a_2<ShoppingBasket> basketProvider, javax.a.a_2<AceInsuranceProductsContract.Presenter> sessionProvider) {  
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

  public static a.a_2<AceInsuranceActivity> create(
      javax.a.a_2<AnalyticsTracker> analyticsProvider, javax.a.a_2<UserRepository> settingsProvider, javax.a.a_2<AppConfig> navigatorProvider, javax.a.a_2<TappMarketService> serviceProvider, javax.a.a_2<ActivityCallbacks> localeProvider, javax.a.a_2<CatalogRepository> cacheProvider, javax.a.a_2<SupportIssueStore> chatRepositoryProvider, javax.a.a_2<ChatRepository> chatServiceProvider, javax.a.a_2<ChatStore> chatStoreProvider, javax.a.a_2<EventBus> walletProvider, javax.a.a_2<ShoppingBasket> basketProvider, javax.a.a_2<AceInsuranceProductsContract.Presenter> sessionProvider) {  
    return new AceInsuranceActivityInjector(
      analyticsProvider, settingsProvider, navigatorProvider, serviceProvider, localeProvider, cacheProvider, chatRepositoryProvider, chatServiceProvider, chatStoreProvider, walletProvider, basketProvider, sessionProvider);
  }

  /**
   * Session injection through the base class runs before the activity's own fields are set.
   */
  @Override
  public void a(AceInsuranceActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActionBarActivityMembersInjector.injectSession(
        instance, analyticsProvider);
    instance.userManager = settingsProvider.b();
    instance.appPreferences = navigatorProvider.b();
    // The analytics provider feeds both the session injection above and intentHandler, so both get
    // values from the same provider.
    instance.intentHandler = analyticsProvider.b();
    instance.marketService = serviceProvider.b();
    instance.settings = localeProvider.b();
    instance.dataCache = cacheProvider.b();
    instance.chatManager = chatRepositoryProvider.b();
    instance.chatNavigator = chatServiceProvider.b();
    instance.messageCounter = chatStoreProvider.b();
    instance.eventBus = walletProvider.b();
    instance.basketManager = basketProvider.b();
    // The presenter provider is scoped by the component, so repeated injection gives the same
    // presenter.
    instance.presenter = sessionProvider.b();
    // userManager and userSession both come from the settings provider; with an unscoped provider
    // they may be different instances.
    instance.userSession = settingsProvider.b();
  }
}

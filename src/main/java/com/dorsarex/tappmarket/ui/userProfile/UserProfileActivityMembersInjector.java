package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.ui.ActionBarActivityMembersInjector;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a UserProfileActivity from eleven providers; each provider is asked
 * once per injection, so scoping decides whether instances are shared.
 */
public final class UserProfileActivityMembersInjector 
    implements MembersInjector<UserProfileActivity> {
  private final Provider<AnalyticsTracker> sessionProvider;
  private final Provider<UserRepository> userManagerProvider;
  private final Provider<AppConfig> appProvider;
  private final Provider<TappMarketService> serviceProvider;
  private final Provider<ActivityCallbacks> settingsProvider;
  private final Provider<CatalogRepository> dataProvider;
  private final Provider<SupportIssueStore> chatEventProvider;
  private final Provider<ChatRepository> chatAdapterProvider;
  private final Provider<ChatStore> chatRepositoryProvider;
  private final Provider<EventBus> ratingProvider;
  private final Provider<ShoppingBasket> basketProvider;
  
  /**
   * Every provider must be non-null; the asserts only check this when Java assertions are enabled,
   * otherwise a null fails later on get().
   */
  public UserProfileActivityMembersInjector(
      
      Provider<AnalyticsTracker> sessionProvider, 
      
      Provider<UserRepository> userManagerProvider, 
      
      Provider<AppConfig> appProvider, 
      
      Provider<TappMarketService> serviceProvider, 
      
      Provider<ActivityCallbacks> settingsProvider, 
      
      Provider<CatalogRepository> dataProvider, 
      
      Provider<SupportIssueStore> chatEventProvider, 
      
      Provider<ChatRepository> chatAdapterProvider, 
      
      Provider<ChatStore> chatRepositoryProvider, 
      
      Provider<EventBus> ratingProvider, 
      
      Provider<ShoppingBasket> basketProvider) {  
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert chatEventProvider != null;
    this.chatEventProvider = chatEventProvider;
    assert chatAdapterProvider != null;
    this.chatAdapterProvider = chatAdapterProvider;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert ratingProvider != null;
    this.ratingProvider = ratingProvider;
    assert basketProvider != null;
    this.basketProvider = basketProvider;
  }

  /**
   * Argument order matches the constructor exactly; swapping two providers of the same type would
   * compile and inject the wrong instance.
   */
  public static MembersInjector<UserProfileActivity> create(
      
      Provider<AnalyticsTracker> sessionProvider, 
      
      Provider<UserRepository> userManagerProvider, 
      
      Provider<AppConfig> appProvider, 
      
      Provider<TappMarketService> serviceProvider, 
      
      Provider<ActivityCallbacks> settingsProvider, 
      
      Provider<CatalogRepository> dataProvider, 
      
      Provider<SupportIssueStore> chatEventProvider, 
      
      Provider<ChatRepository> chatAdapterProvider, 
      
      Provider<ChatStore> chatRepositoryProvider, 
      
      Provider<EventBus> ratingProvider, 
      
      Provider<ShoppingBasket> basketProvider) {  
    return new UserProfileActivityMembersInjector(sessionProvider, userManagerProvider, appProvider, serviceProvider, settingsProvider, dataProvider, chatEventProvider, chatAdapterProvider, chatRepositoryProvider, ratingProvider, basketProvider);
  }

  /**
   * A null instance fails fast; the base-class session field is injected first, then this class's
   * own fields.
   */
  @Override
  public void injectMembers(UserProfileActivity instance) {    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");    }       ActionBarActivityMembersInjector.injectSession(instance, sessionProvider);
    instance.userManager = userManagerProvider.get();
    instance.appPreferences = appProvider.get();
    // sessionProvider is read twice, here and in injectSession, so an unscoped provider yields two
    // different trackers.
    instance.intentHandler = sessionProvider.get();
    instance.marketService = serviceProvider.get();
    instance.settings = settingsProvider.get();
    instance.dataCache = dataProvider.get();
    instance.chatManager = chatEventProvider.get();
    instance.chatNavigator = chatAdapterProvider.get();
    instance.messageCounter = chatRepositoryProvider.get();
    instance.eventBus = ratingProvider.get();
    instance.basketManager = basketProvider.get();
  }

}

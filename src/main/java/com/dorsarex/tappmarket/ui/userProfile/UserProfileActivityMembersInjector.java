/*
 * Dagger-style members injector for UserProfileActivity. It holds eleven providers and, on each
 * injectMembers call, first calls ActionBarActivityMembersInjector.injectSession with the
 * analytics provider, then pulls one value from each provider into the activity's fields. Nothing
 * is cached here, so each injection asks every provider again, and whether the same instance comes
 * back depends on the provider's scope.
 */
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

public final class UserProfileActivityMembersInjector 
    implements MembersInjector<UserProfileActivity> {
  /**
   * There is one provider per injected dependency, each fixed for the injector's lifetime.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AppConfig> appProvider;
  private final Provider<TappMarketService> serviceProvider;
  private final Provider<ActivityCallbacks> activityCallbacksProvider;
  private final Provider<CatalogRepository> catalogRepositoryProvider;
  private final Provider<SupportIssueStore> supportIssueStoreProvider;
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<ChatStore> chatStoreProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ShoppingBasket> basketProvider;
  
  /**
   * The asserts fire only with JVM assertions enabled; otherwise a null provider fails later, on
   * the first injectMembers call.
   */
  public UserProfileActivityMembersInjector(
      
      Provider<AnalyticsTracker> analyticsTrackerProvider, 
      
      Provider<UserRepository> userRepositoryProvider, 
      
      Provider<AppConfig> appProvider, 
      
      Provider<TappMarketService> serviceProvider, 
      
      Provider<ActivityCallbacks> activityCallbacksProvider, 
      
      Provider<CatalogRepository> catalogRepositoryProvider, 
      
      Provider<SupportIssueStore> supportIssueStoreProvider, 
      
      Provider<ChatRepository> chatRepositoryProvider, 
      
      Provider<ChatStore> chatStoreProvider, 
      
      Provider<EventBus> eventBusProvider, 
      
      Provider<ShoppingBasket> basketProvider) {  
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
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
  }

  /**
   * Static entry point that does the same as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<UserProfileActivity> create(
      
      Provider<AnalyticsTracker> analyticsTrackerProvider, 
      
      Provider<UserRepository> userRepositoryProvider, 
      
      Provider<AppConfig> appProvider, 
      
      Provider<TappMarketService> serviceProvider, 
      
      Provider<ActivityCallbacks> activityCallbacksProvider, 
      
      Provider<CatalogRepository> catalogRepositoryProvider, 
      
      Provider<SupportIssueStore> supportIssueStoreProvider, 
      
      Provider<ChatRepository> chatRepositoryProvider, 
      
      Provider<ChatStore> chatStoreProvider, 
      
      Provider<EventBus> eventBusProvider, 
      
      Provider<ShoppingBasket> basketProvider) {  
    return new UserProfileActivityMembersInjector(analyticsTrackerProvider, userRepositoryProvider, appProvider, serviceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, basketProvider);
  }

  /**
   * A null instance throws NullPointerException before any provider is touched, and injectSession
   * runs before any of the fields below are assigned.
   */
  @Override
  public void injectMembers(UserProfileActivity instance) {    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");    }       ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    // Unlike the constructor's arguments, values returned by get() are not checked, so a provider
    // returning null leaves that field null.
    instance.userManager = userRepositoryProvider.get();
    // Field names and types differ here and below: appPreferences holds the AppConfig, settings
    // the ActivityCallbacks, dataCache the CatalogRepository, chatManager the SupportIssueStore,
    // chatNavigator the ChatRepository and messageCounter the ChatStore. Match by type when adding
    // a dependency.
    instance.appPreferences = appProvider.get();
    // analyticsTrackerProvider is read twice, here and in injectSession, so an unscoped provider yields two
    // different trackers.
    instance.intentHandler = analyticsTrackerProvider.get();
    // Apart from the tracker, fields are set in the same order as the constructor's parameters.
    instance.marketService = serviceProvider.get();
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    // This is assigned last: if any get() above throws, the fields before it stay set and the rest
    // stay unset.
    instance.basketManager = basketProvider.get();
  }

}

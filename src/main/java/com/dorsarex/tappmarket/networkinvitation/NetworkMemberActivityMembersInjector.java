/*
 * Fills the injectable fields of a NetworkMemberActivity from twelve providers held since
 * construction. injectMembers first runs the shared ActionBarActivity session injection with the
 * analytics tracker provider. It then assigns one field per get() call, reading each provider at
 * injection time rather than at construction. create is a static factory that passes its twelve
 * arguments straight to the constructor.
 */
package com.dorsarex.tappmarket.networkinvitation;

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

public final class NetworkMemberActivityMembersInjector implements MembersInjector<NetworkMemberActivity> {
  /**
   * Providers are stored, not resolved, so each injectMembers call asks them again for values.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<TappMarketService> marketServiceProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<SupportIssueStore> supportIssueStoreProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatStore> chatStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket> basketProvider;

  private final Provider<InvitationPresenter> presenterProvider;

  public NetworkMemberActivityMembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<AppConfig> appConfigProvider, 
      Provider<TappMarketService> marketServiceProvider, 
      Provider<ActivityCallbacks> activityCallbacksProvider, 
      Provider<CatalogRepository> catalogRepositoryProvider, 
      Provider<SupportIssueStore> supportIssueStoreProvider, 
      Provider<ChatRepository> chatRepositoryProvider, 
      Provider<ChatStore> chatStoreProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<ShoppingBasket> basketProvider, 
      Provider<InvitationPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // surfaces later as a NullPointerException when injectMembers calls get() on it.
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert marketServiceProvider != null;
    this.marketServiceProvider = marketServiceProvider;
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
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector; it takes the same twelve
   * providers in the constructor's order.
   */
  public static MembersInjector<NetworkMemberActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<AppConfig> appConfigProvider, 
      Provider<TappMarketService> marketServiceProvider, 
      Provider<ActivityCallbacks> activityCallbacksProvider, 
      Provider<CatalogRepository> catalogRepositoryProvider, 
      Provider<SupportIssueStore> supportIssueStoreProvider, 
      Provider<ChatRepository> chatRepositoryProvider, 
      Provider<ChatStore> chatStoreProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<ShoppingBasket> basketProvider, 
      Provider<InvitationPresenter> presenterProvider) {  
      return new NetworkMemberActivityMembersInjector(analyticsTrackerProvider, userRepositoryProvider, appConfigProvider, marketServiceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, basketProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NetworkMemberActivity instance) {
    // Rejects a null activity with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The session injection runs before the field assignments below, and it receives the provider
    // itself rather than a resolved tracker.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsTrackerProvider);
    // Each line calls get() separately. Whether repeated calls share one instance depends on how
    // that provider's binding is scoped.
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // analyticsTrackerProvider feeds both injectSession above and this field.
    instance.intentHandler = analyticsTrackerProvider.get();
    // marketServiceProvider is read here and read again for service. Unless that binding is
    // scoped, marketService and service may hold two different TappMarketService objects.
    instance.marketService = marketServiceProvider.get();
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = basketProvider.get();
    instance.service = marketServiceProvider.get();
    // presenter comes from its own provider, so whether it shares the service or chat objects
    // assigned above depends on how that provider builds it.
    instance.presenter = presenterProvider.get();
  }
}

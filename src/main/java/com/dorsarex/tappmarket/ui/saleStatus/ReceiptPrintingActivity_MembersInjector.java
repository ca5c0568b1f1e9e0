/*
 * Fills the injectable fields of a ReceiptPrintingActivity from eleven providers supplied at
 * construction, with create() as a static entry that forwards them all to the constructor.
 * injectMembers first passes the activity and the analytics provider to
 * ActionBarActivityMembersInjector.injectSession, then assigns each remaining field in turn. Field
 * names do not match provider types one to one, so the assignments in injectMembers are the
 * mapping to follow when adding or renaming a dependency. The injector holds only its final
 * providers and can be reused for any number of activities.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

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
 * Injects an activity's fields. Each call to injectMembers() fetches the current value from every provider.
 */
public final class ReceiptPrintingActivity_MembersInjector implements dagger.MembersInjector<ReceiptPrintingActivity> {
  /**
   * Used twice per injection: passed to injectSession and read again for intentHandler.
   */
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

  public ReceiptPrintingActivity_MembersInjector(
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AppConfig> appConfigProvider,
      javax.inject.Provider<TappMarketService> serviceProvider,
      javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider,
      javax.inject.Provider<CatalogRepository> catalogRepositoryProvider,
      javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ChatStore> chatStoreProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<ShoppingBasket> basketProvider) {
    // Each assert runs only with Java assertions enabled. Otherwise a null provider is kept, and
    // injectMembers throws NullPointerException when it reaches that provider.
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
  }

  /**
   * Arguments must be in the constructor's order. Because every provider has a distinct type
   * parameter, swapping two of them fails to compile.
   */
  public static dagger.MembersInjector<ReceiptPrintingActivity> create(
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AppConfig> appConfigProvider,
      javax.inject.Provider<TappMarketService> serviceProvider,
      javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider,
      javax.inject.Provider<CatalogRepository> catalogRepositoryProvider,
      javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ChatStore> chatStoreProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<ShoppingBasket> basketProvider) {
    return new ReceiptPrintingActivity_MembersInjector(
        analyticsProvider,
        userRepositoryProvider,
        appConfigProvider,
        serviceProvider,
        activityCallbacksProvider,
        catalogRepositoryProvider,
        supportIssueStoreProvider,
        chatRepositoryProvider,
        chatStoreProvider,
        eventBusProvider,
        basketProvider);
  }

  @Override
  public void injectMembers(ReceiptPrintingActivity instance) {
    // A null activity is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The injectSession step runs ahead of the field assignments. If any provider's get() throws,
    // the fields after it stay unset.
    ActionBarActivityMembersInjector.injectSession(instance, analyticsProvider);
    instance.userManager = userRepositoryProvider.get();
    instance.appPreferences = appConfigProvider.get();
    // intentHandler takes the AnalyticsTracker from the same provider given to injectSession, so
    // replacing analyticsProvider changes both.
    instance.intentHandler = analyticsProvider.get();
    instance.marketService = serviceProvider.get();
    // From here each field takes its provider's type: settings gets ActivityCallbacks, dataCache
    // CatalogRepository, chatManager SupportIssueStore, chatNavigator ChatRepository, and
    // messageCounter ChatStore.
    instance.settings = activityCallbacksProvider.get();
    instance.dataCache = catalogRepositoryProvider.get();
    instance.chatManager = supportIssueStoreProvider.get();
    instance.chatNavigator = chatRepositoryProvider.get();
    instance.messageCounter = chatStoreProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = basketProvider.get();
  }
}

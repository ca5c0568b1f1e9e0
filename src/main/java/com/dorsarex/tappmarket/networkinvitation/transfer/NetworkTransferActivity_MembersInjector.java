/*
 * Fills the injectable fields of a NetworkTransferActivity from twelve providers handed in at
 * construction. create and the constructor only store the providers, and nothing is fetched until
 * injectMembers runs. At that point each field gets the value of one get() call, in the order
 * written, after the session step that goes through ActionBarActivityMembersInjector. Because
 * values are pulled at injection time, whether two activities share an object depends only on the
 * provider passed in, not on this class.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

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

public final class NetworkTransferActivity_MembersInjector implements MembersInjector<NetworkTransferActivity> {
   /**
    * There is one provider per injected dependency. All are final and set once in the constructor,
    * so one instance can inject any number of activities.
    */
   private final Provider<AnalyticsTracker> analyticsTrackerProvider;
   private final Provider<UserRepository> userRepositoryProvider;
   private final Provider<AppConfig> appConfigProvider;
   private final Provider<TappMarketService> serviceProvider;
   private final Provider<ActivityCallbacks> activityCallbacksProvider;
   private final Provider<CatalogRepository> catalogRepositoryProvider;
   private final Provider<SupportIssueStore> supportIssueStoreProvider;
   private final Provider<ChatRepository> chatRepositoryProvider;
   private final Provider<ChatStore> chatStoreProvider;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<ShoppingBasket> basketProvider;
   private final Provider<NetworkTransferPresenter> presenterProvider;

   public NetworkTransferActivity_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> basketProvider, Provider<NetworkTransferPresenter> presenterProvider) {
      // These asserts reject null providers only when the JVM runs with assertions enabled.
      // Otherwise a null is stored and surfaces later as a NullPointerException inside
      // injectMembers.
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
      assert basketProvider != null;

      this.basketProvider = basketProvider;
      assert presenterProvider != null;

      this.presenterProvider = presenterProvider;
   }

   @Override
   public void injectMembers(NetworkTransferActivity instance) {
      // A null activity fails fast with a described NullPointerException before any provider is
      // asked for a value.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Runs before the activity's own fields are filled, and receives the provider itself
         // rather than an instance.
         ActionBarActivityMembersInjector.injectSession(instance, this.analyticsTrackerProvider);
         // Field names and provider names differ, for example dataCache is filled from
         // catalogRepositoryProvider and chatManager from supportIssueStoreProvider. When moving
         // or editing a line, match it by its provider.
         instance.userManager = this.userRepositoryProvider.get();
         instance.appPreferences = this.appConfigProvider.get();
         // analyticsTrackerProvider is also asked for the intentHandler field. Because the providers are
         // plain factories, this can yield a separate get() call from the one used for the
         // session.
         instance.intentHandler = this.analyticsTrackerProvider.get();
         instance.marketService = this.serviceProvider.get();
         instance.settings = this.activityCallbacksProvider.get();
         instance.dataCache = this.catalogRepositoryProvider.get();
         instance.chatManager = this.supportIssueStoreProvider.get();
         instance.chatNavigator = this.chatRepositoryProvider.get();
         instance.messageCounter = this.chatStoreProvider.get();
         instance.eventBus = this.eventBusProvider.get();
         instance.basketManager = this.basketProvider.get();
         // Whether this returns a fresh presenter or a cached one is decided by the provider
         // passed in, not here.
         instance.presenter = this.presenterProvider.get();
      }
   }

   /**
    * Only forwards to the constructor and adds no checks of its own, so the asserts there are the
    * sole validation.
    */
   public static MembersInjector<NetworkTransferActivity> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> activityCallbacksProvider, Provider<CatalogRepository> catalogRepositoryProvider, Provider<SupportIssueStore> supportIssueStoreProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider, Provider<EventBus> eventBusProvider, Provider<ShoppingBasket> basketProvider, Provider<NetworkTransferPresenter> presenterProvider) {
      return new NetworkTransferActivity_MembersInjector(analyticsTrackerProvider, userRepositoryProvider, appConfigProvider, serviceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, basketProvider, presenterProvider);
   }
}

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

/**
 * Assigns all of NetworkTransferActivity's injected fields from providers. It is built once per
 * component and reused for every activity injected.
 */
public final class NetworkTransferActivity_MembersInjector implements MembersInjector<NetworkTransferActivity> {
   private final Provider<AnalyticsTracker> sessionProvider;
   private final Provider<UserRepository> contextProvider;
   private final Provider<AppConfig> preferencesProvider;
   private final Provider<TappMarketService> serviceProvider;
   private final Provider<ActivityCallbacks> repositoryProvider;
   private final Provider<CatalogRepository> walletProvider;
   private final Provider<SupportIssueStore> chatProvider;
   private final Provider<ChatRepository> chatAdapterProvider;
   private final Provider<ChatStore> chatRepositoryProvider;
   private final Provider<EventBus> cartProvider;
   private final Provider<ShoppingBasket> basketProvider;
   private final Provider<NetworkTransferPresenter> presenterProvider;

   public NetworkTransferActivity_MembersInjector(Provider<AnalyticsTracker> sessionProvider, Provider<UserRepository> contextProvider, Provider<AppConfig> preferencesProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> repositoryProvider, Provider<CatalogRepository> walletProvider, Provider<SupportIssueStore> chatProvider, Provider<ChatRepository> chatAdapterProvider, Provider<ChatStore> chatRepositoryProvider, Provider<EventBus> cartProvider, Provider<ShoppingBasket> basketProvider, Provider<NetworkTransferPresenter> presenterProvider) {
      // The asserts are active only with assertions enabled. Otherwise a null provider fails on
      // its first get() during injection.
      assert sessionProvider != null;

      this.sessionProvider = sessionProvider;
      assert contextProvider != null;

      this.contextProvider = contextProvider;
      assert preferencesProvider != null;

      this.preferencesProvider = preferencesProvider;
      assert serviceProvider != null;

      this.serviceProvider = serviceProvider;
      assert repositoryProvider != null;

      this.repositoryProvider = repositoryProvider;
      assert walletProvider != null;

      this.walletProvider = walletProvider;
      assert chatProvider != null;

      this.chatProvider = chatProvider;
      assert chatAdapterProvider != null;

      this.chatAdapterProvider = chatAdapterProvider;
      assert chatRepositoryProvider != null;

      this.chatRepositoryProvider = chatRepositoryProvider;
      assert cartProvider != null;

      this.cartProvider = cartProvider;
      assert basketProvider != null;

      this.basketProvider = basketProvider;
      assert presenterProvider != null;

      this.presenterProvider = presenterProvider;
   }

   @Override
   public void injectMembers(NetworkTransferActivity instance) {
      // A null activity throws at once, before any provider is touched, so no dependency is
      // created for nothing.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The base activity's session is injected first through its own injector, then this
         // class's fields.
         ActionBarActivityMembersInjector.injectSession(instance, this.sessionProvider);
         instance.userManager = this.contextProvider.get();
         instance.appPreferences = this.preferencesProvider.get();
         // sessionProvider is also asked for the intentHandler field. Because the providers are
         // plain factories, this can yield a separate get() call from the one used for the
         // session.
         instance.intentHandler = this.sessionProvider.get();
         instance.marketService = this.serviceProvider.get();
         instance.settings = this.repositoryProvider.get();
         instance.dataCache = this.walletProvider.get();
         instance.chatManager = this.chatProvider.get();
         instance.chatNavigator = this.chatAdapterProvider.get();
         instance.messageCounter = this.chatRepositoryProvider.get();
         instance.eventBus = this.cartProvider.get();
         instance.basketManager = this.basketProvider.get();
         // The presenter comes from the component's DoubleCheck provider, so every activity
         // injected by one component shares it.
         instance.presenter = this.presenterProvider.get();
      }
   }

   /**
    * Static entry point; the parameter order here defines the order the component must pass
    * providers in.
    */
   public static MembersInjector<NetworkTransferActivity> create(Provider<AnalyticsTracker> sessionProvider, Provider<UserRepository> contextProvider, Provider<AppConfig> preferencesProvider, Provider<TappMarketService> serviceProvider, Provider<ActivityCallbacks> repositoryProvider, Provider<CatalogRepository> walletProvider, Provider<SupportIssueStore> chatProvider, Provider<ChatRepository> chatAdapterProvider, Provider<ChatStore> chatRepositoryProvider, Provider<EventBus> cartProvider, Provider<ShoppingBasket> basketProvider, Provider<NetworkTransferPresenter> presenterProvider) {
      return new NetworkTransferActivity_MembersInjector(sessionProvider, contextProvider, preferencesProvider, serviceProvider, repositoryProvider, walletProvider, chatProvider, chatAdapterProvider, chatRepositoryProvider, cartProvider, basketProvider, presenterProvider);
   }
}

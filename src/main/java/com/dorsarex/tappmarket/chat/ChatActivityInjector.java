package com.dorsarex.tappmarket.chat;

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
 * A {@link MembersInjector} implementation.
 *
 */
public final class ChatActivityInjector implements MembersInjector<ChatActivity> {
  private final Provider<AnalyticsTracker> uiHelperProvider;

  private final Provider<UserRepository> preferencesProvider;

  private final Provider<AppConfig> appProvider;

  private final Provider<TappMarketService> apiServiceProvider;

  private final Provider<ActivityCallbacks> userManagerProvider;

  private final Provider<CatalogRepository> storageProvider;

  private final Provider<SupportIssueStore> repositoryProvider;

  private final Provider<ChatRepository> issuesProvider;

  private final Provider<ChatStore> supportProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ShoppingBasket> basketProvider;

  private final Provider<ChatPresenter> navigatorProvider;

  /**
   * Field names do not follow the types they hold: preferencesProvider supplies UserRepository,
   * and issuesProvider supplies ChatRepository. Match fields by type when wiring, not by name.
   */
  public ChatActivityInjector(
      Provider<AnalyticsTracker> uiHelperProvider,
      Provider<UserRepository> preferencesProvider,
      Provider<AppConfig> appProvider,
      Provider<TappMarketService> apiServiceProvider,
      Provider<ActivityCallbacks> userManagerProvider,
      Provider<CatalogRepository> storageProvider,
      Provider<SupportIssueStore> repositoryProvider,
      Provider<ChatRepository> issuesProvider,
      Provider<ChatStore> supportProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> basketProvider,
      Provider<ChatPresenter> navigatorProvider) {
    assert uiHelperProvider != null;
    this.uiHelperProvider = uiHelperProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert issuesProvider != null;
    this.issuesProvider = issuesProvider;
    assert supportProvider != null;
    this.supportProvider = supportProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert basketProvider != null;
    this.basketProvider = basketProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected first, then this class's own fields; keep that order if
    // more fields are added.
    ActionBarActivityMembersInjector.injectSession(instance, uiHelperProvider);
    instance.userManager = preferencesProvider.get();
    instance.appPreferences = appProvider.get();
    // uiHelperProvider is read a second time here, so intentHandler and the session may receive
    // separate instances if the provider does not cache.
    instance.intentHandler = uiHelperProvider.get();
    instance.marketService = apiServiceProvider.get();
    instance.settings = userManagerProvider.get();
    instance.dataCache = storageProvider.get();
    instance.chatManager = repositoryProvider.get();
    instance.chatNavigator = issuesProvider.get();
    instance.messageCounter = supportProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.basketManager = basketProvider.get();
    instance.presenter = navigatorProvider.get();
  }

  public static MembersInjector<ChatActivity> create(
      Provider<AnalyticsTracker> uiHelperProvider,
      Provider<UserRepository> preferencesProvider,
      Provider<AppConfig> appProvider,
      Provider<TappMarketService> apiServiceProvider,
      Provider<ActivityCallbacks> userManagerProvider,
      Provider<CatalogRepository> storageProvider,
      Provider<SupportIssueStore> repositoryProvider,
      Provider<ChatRepository> issuesProvider,
      Provider<ChatStore> supportProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ShoppingBasket> basketProvider,
      Provider<ChatPresenter> navigatorProvider) {
    return new ChatActivityInjector(uiHelperProvider, preferencesProvider, appProvider, apiServiceProvider, userManagerProvider, storageProvider, repositoryProvider, issuesProvider, supportProvider, eventBusProvider, basketProvider, navigatorProvider);
  }
}

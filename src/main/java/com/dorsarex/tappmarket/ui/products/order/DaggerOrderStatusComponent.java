/*
 * Supplies an OrderStatusActivity's dependencies from an AppComponent. A caller gets a Builder,
 * sets the AppComponent and calls build(). The constructor then runs initialize, which wraps each
 * AppComponent getter in a small Factory and passes all eleven providers to
 * OrderStatusActivityMembersInjector.create. After that, inject(activity) only delegates to the
 * stored injector. No provider caches anything: each get() calls the AppComponent getter again and
 * throws a NullPointerException if it returns null, so a null dependency shows up when an activity
 * is injected, not when the component is built.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderStatusComponent implements OrderStatusActivityInjector {
  /**
   * Built once in initialize and reused for every inject call; the private constructor always runs
   * initialize, so this is set before inject can be reached.
   */
  private MembersInjector<OrderStatusActivity> orderStatusInjector;

  private DaggerOrderStatusComponent(Builder builder) {  
    // The assert only fires when assertions are enabled; otherwise a null builder fails in
    // initialize with a NullPointerException on builder.applicationComponent.
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way for outside code to start a component, since the Builder constructor is private.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The argument order passed to create must match OrderStatusActivityMembersInjector's parameters
   * exactly.
   */
  private void initialize(final Builder builder) {  
    // Reads appComponent.getAnalyticsTracker() as an AnalyticsTracker.
    this.analyticsTrackerProvider = new AnalyticsTrackerFactory(builder.applicationComponent);
    // Each provider keeps the AppComponent reference rather than a value read now, so nothing is
    // fetched from the component until injection.
    this.userRepositoryProvider = new UserRepositoryFactory(builder.applicationComponent);
    // Reads appComponent.getAppConfig() as an AppConfig.
    this.appConfigProvider = new AppConfigFactory(builder.applicationComponent);
    // Like the other wrappers, this defers getTappMarketService() to every get() call on the
    // provider.
    this.tappMarketServiceProvider = new TappMarketServiceFactory(builder.applicationComponent);
    // Reads appComponent.getActivityCallbacks() as ActivityCallbacks.
    this.activityCallbacksProvider = new ActivityCallbacksFactory(builder.applicationComponent);
    // Reads appComponent.getCatalogRepository() as a CatalogRepository.
    this.catalogRepositoryProvider = new CatalogRepositoryFactory(builder.applicationComponent);
    // Reads appComponent.getSupportIssueStore() as a SupportIssueStore.
    this.supportIssueStoreProvider = new SupportIssueStoreFactory(builder.applicationComponent);
    // Reads appComponent.getChatRepository() as a ChatRepository.
    this.chatRepositoryProvider = new ChatRepositoryFactory(builder.applicationComponent);
    this.chatStoreProvider = new ChatStoreFactory(builder.applicationComponent);
    // Reads appComponent.getEventBus() as an EventBus.
    this.eventBusProvider = new EventBusFactory(builder.applicationComponent);
    this.shoppingBasketProvider = new ShoppingBasketFactory(builder.applicationComponent);
    // Every provider field must be assigned above this call, because Java passes the fields'
    // current values; a field left unassigned here would reach the injector as null.
    this.orderStatusInjector = OrderStatusActivityMembersInjector.create(analyticsTrackerProvider, userRepositoryProvider, appConfigProvider, tappMarketServiceProvider, activityCallbacksProvider, catalogRepositoryProvider, supportIssueStoreProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider, shoppingBasketProvider);
  }

  @Override
  public void inject(OrderStatusActivity activity) {  
    // Each call queries every provider again, so injecting two activities reads each AppComponent
    // getter twice; whether they share instances depends only on what those getters return.
    orderStatusInjector.injectMembers(activity);
  }

  /**
   * Builds {@link OrderStatusActivityInjector} instances.
   */
  public static final class Builder {
    /**
     * Stays null until applicationComponent(...) is called, which build() checks.
     */
    private AppComponent applicationComponent;

    private Builder() {  
    }

    public Builder applicationComponent(AppComponent applicationComponent) {  
      // Rejects null at once with a NullPointerException, so a later build() failure can only mean
      // this setter was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public OrderStatusActivityInjector build() {  
      // Covers a missing setter call; the message is the AppComponent canonical name followed by
      // "must be set".
      if (applicationComponent == null)
        throw new IllegalStateException(com.dorsarex.tappmarket.application.AppComponent.class.getCanonicalName() + " must be set");
      // Each build() call creates a separate component with its own providers and injector.
      return new DaggerOrderStatusComponent(this);
    }
  }

  /**
   * These are not final because they are assigned in initialize rather than directly in the
   * constructor.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<AppConfig> appConfigProvider;
  private Provider<TappMarketService> tappMarketServiceProvider;
  private Provider<ActivityCallbacks> activityCallbacksProvider;
  private Provider<CatalogRepository> catalogRepositoryProvider;
  private Provider<SupportIssueStore> supportIssueStoreProvider;
  private Provider<ChatRepository> chatRepositoryProvider;
  private Provider<ChatStore> chatStoreProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<ShoppingBasket> shoppingBasketProvider;


  /**
   * Each factory class below has the same shape: it keeps the AppComponent, and its get() calls
   * the matching getter and throws a NullPointerException with the component-method message if
   * that getter returns null.
   */
  private static class AnalyticsTrackerFactory
      implements Factory<AnalyticsTracker> {
    private final AppComponent appComponent;

    AnalyticsTrackerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsTracker get() {
      // Example: if getAnalyticsTracker() returns null, injecting an OrderStatusActivity fails
      // here with that NullPointerException instead of storing null.
      return Preconditions.checkNotNull(appComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryFactory
      implements Factory<UserRepository> {
    private final AppComponent appComponent;

    UserRepositoryFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppConfigFactory
      implements Factory<AppConfig> {
    private final AppComponent appComponent;

    AppConfigFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppConfig get() {
      return Preconditions.checkNotNull(appComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TappMarketServiceFactory
      implements Factory<TappMarketService> {
    private final AppComponent appComponent;

    TappMarketServiceFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TappMarketService get() {
      return Preconditions.checkNotNull(appComponent.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityCallbacksFactory
      implements Factory<ActivityCallbacks> {
    private final AppComponent appComponent;

    ActivityCallbacksFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityCallbacks get() {
      return Preconditions.checkNotNull(appComponent.getActivityCallbacks(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CatalogRepositoryFactory
      implements Factory<CatalogRepository> {
    private final AppComponent appComponent;

    CatalogRepositoryFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CatalogRepository get() {
      return Preconditions.checkNotNull(appComponent.getCatalogRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SupportIssueStoreFactory
      implements Factory<SupportIssueStore> {
    private final AppComponent appComponent;

    SupportIssueStoreFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SupportIssueStore get() {
      return Preconditions.checkNotNull(appComponent.getSupportIssueStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChatRepositoryFactory
      implements Factory<ChatRepository> {
    private final AppComponent appComponent;

    ChatRepositoryFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatRepository get() {
      return Preconditions.checkNotNull(appComponent.getChatRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ChatStoreFactory
      implements Factory<ChatStore> {
    private final AppComponent appComponent;

    ChatStoreFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatStore get() {
      return Preconditions.checkNotNull(appComponent.getChatStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EventBusFactory
      implements Factory<EventBus> {
    private final AppComponent appComponent;

    EventBusFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ShoppingBasketFactory
      implements Factory<ShoppingBasket> {
    private final AppComponent appComponent;

    ShoppingBasketFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShoppingBasket get() {
      return Preconditions.checkNotNull(appComponent.getShoppingBasket(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds the object graph that fills a ReceiptPrintingFragment's injected fields. Builder.build
 * supplies default modules and demands an AppComponent, and the constructor runs initialize once.
 * initialize wraps each AppComponent getter in a factory, then composes module-backed providers
 * and members injectors from those factories. inject hands the fragment to the composed fragment
 * injector, which reads the receipt loader, Bluetooth controller, receipt builder and analytics
 * tracker from their providers. The anonymous factories call AppComponent only inside get, not
 * when they are created.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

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
import com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothController;
import com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothControllerModule;
import com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothControllerModule_ProvideControllerFactory;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentStatusComponent implements ReceiptPrintingFragmentInjector {
  /**
   * The injector that inject delegates to; it is assigned last in initialize, after all four
   * providers it needs.
   */
  private MembersInjector<ReceiptPrintingFragment> injectorProvider;

  private Provider<ReceiptInfoLoader> receiptInfoLoaderProvider;

  private Provider<ReceiptBuilder> receiptBuilderProvider;

  private Provider<BluetoothController> bluetoothControllerProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private MembersInjector<ReceiptPrintingActivity> receiptPrinterProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<TappMarketService> serviceProvider;

  private Provider<ActivityCallbacks> activityCallbacksProvider;

  private Provider<CatalogRepository> catalogRepositoryProvider;

  private Provider<SupportIssueStore> supportIssueStoreProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<ChatStore> chatStoreProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<ShoppingBasket> basketProvider;

  /**
   * Reached only from Builder.build, which passes itself after its checks, so builder is not null
   * here; the assert runs only when assertions are enabled.
   */
  private PaymentStatusComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to obtain a Builder, since its constructor is private.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The order here matters: every provider passed to a create call must already be assigned, or
   * the injector captures null. serviceProvider must exist before receiptInfoLoaderProvider, and
   * analyticsTrackerProvider before injectorProvider.
   */
  private void initialize(final Builder builder) {  
    // Each factory copies builder.appComponent into its own field when it is created, so it keeps
    // that component even if the builder changes later. get calls the AppComponent getter on every
    // call, with no caching here, and a null result fails at once with a NullPointerException
    // carrying the message below rather than reaching an injected field. The factories that follow
    // repeat this pattern, each for its own getter.
    this.analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AnalyticsTracker get() {
        AnalyticsTracker provided = appComponent.getAnalyticsTracker();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        UserRepository provided = appComponent.getUserRepository();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appConfigProvider = new Factory<AppConfig>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppConfig get() {
        AppConfig provided = appComponent.getAppConfig();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceProvider = new Factory<TappMarketService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TappMarketService get() {
        TappMarketService provided = appComponent.getTappMarketService();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      }
    };

    this.activityCallbacksProvider = new Factory<ActivityCallbacks>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ActivityCallbacks get() {
        ActivityCallbacks provided = appComponent.getActivityCallbacks();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      }
    };

    this.catalogRepositoryProvider = new Factory<CatalogRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CatalogRepository get() {
        CatalogRepository provided = appComponent.getCatalogRepository();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      }
    };

    this.supportIssueStoreProvider = new Factory<SupportIssueStore>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SupportIssueStore get() {
        SupportIssueStore provided = appComponent.getSupportIssueStore();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      }
    };

    this.chatRepositoryProvider = new Factory<ChatRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ChatRepository get() {
        ChatRepository provided = appComponent.getChatRepository();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      }
    };

    this.chatStoreProvider = new Factory<ChatStore>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ChatStore get() {
        ChatStore provided = appComponent.getChatStore();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      }
    };

    this.eventBusProvider = new Factory<EventBus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public EventBus get() {
        EventBus provided = appComponent.getEventBus();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      }
    };

    this.basketProvider = new Factory<ShoppingBasket>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ShoppingBasket get() {
        ShoppingBasket provided = appComponent.getShoppingBasket();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      }
    };

    this.receiptPrinterProvider = ReceiptPrintingActivity_MembersInjector.create(
        analyticsTrackerProvider,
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

    // The receipt loader depends on serviceProvider and on the module instance chosen in build;
    // receiptBuilderProvider below shares that same module instance.
    this.receiptInfoLoaderProvider = ReceiptLoaderFactory.create(builder.receiptModule, serviceProvider);

    // Uses the BluetoothControllerModule from build, always a new default one, since Builder has
    // no setter for it.
    this.bluetoothControllerProvider = BluetoothControllerModule_ProvideControllerFactory.create(builder.bluetoothControllerModule);

    this.receiptBuilderProvider = ReceiptBuilderFactory.create(builder.receiptModule);

    // The fragment injector gets the three module-backed providers plus the analytics factory, the
    // same provider instance that is passed to the activity injector above.
    this.injectorProvider = ReceiptPrintingFragmentMembersInjector.create(
        receiptInfoLoaderProvider, bluetoothControllerProvider, receiptBuilderProvider, analyticsTrackerProvider);
  }

  /**
   * Each call runs the fragment injector again, which reads its providers anew; this class keeps
   * no injected instance between calls.
   */
  @Override
  public void inject(ReceiptPrintingFragment fragment) {
    injectorProvider.injectMembers(fragment);
  }

  /**
   * Only the AppComponent can be set. Both module fields are private and have no setter, so build
   * always creates fresh default modules.
   */
  public static final class Builder {
    private ReceiptModule receiptModule;

    private BluetoothControllerModule bluetoothControllerModule;

    private AppComponent appComponent;

    private Builder() {  }
    
    /**
     * Modules are defaulted before the AppComponent check, so a missing component still ends in
     * IllegalStateException. Each build yields a new component with its own providers.
     */
    public ReceiptPrintingFragmentInjector build() {
      if (receiptModule == null) {
        this.receiptModule = new ReceiptModule();
      }
      if (bluetoothControllerModule == null) {
        this.bluetoothControllerModule = new BluetoothControllerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PaymentStatusComponent(this);
    }
    
    /**
     * A null argument fails here with a NullPointerException, whereas never calling this fails
     * later in build with IllegalStateException.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

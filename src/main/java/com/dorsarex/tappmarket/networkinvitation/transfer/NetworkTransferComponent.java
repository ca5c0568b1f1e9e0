/*
 * Wires the transfer screen's dependencies. It adapts each getter of an application-level
 * AppComponent into a Provider, builds the presenter from three of those providers, and hands all
 * twelve to NetworkTransferActivity_MembersInjector. Callers obtain it through Builder, which must
 * receive the AppComponent before build, and then call inject to fill an activity's fields. All
 * wiring happens once in the constructor, so the providers and injector are fixed for the object's
 * life and every inject call reuses them.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.AppComponent;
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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * build returns this object typed as NetworkTransferInjector, so callers see only inject.
 */
public final class NetworkTransferComponent implements NetworkTransferInjector {
   /**
    * These are set only by initialize, which the private constructor calls, so none of them is
    * null once the object exists.
    */
   private Provider<AnalyticsTracker> analyticsTrackerProvider;
   private Provider<UserRepository> userRepositoryProvider;
   private Provider<AppConfig> appConfigProvider;
   private Provider<TappMarketService> serviceProvider;
   private Provider<ActivityCallbacks> activityCallbacksProvider;
   private Provider<CatalogRepository> catalogRepositoryProvider;
   private Provider<SupportIssueStore> supportIssueStoreProvider;
   private Provider<ChatRepository> chatRepositoryProvider;
   private Provider<ChatStore> chatStoreProvider;
   private Provider<EventBus> eventBusProvider;
   private Provider<ShoppingBasket> basketProvider;
   private Provider<NetworkTransferPresenter> presenterProvider;
   private MembersInjector<NetworkTransferActivity> injector;

   /**
    * The assert runs only with assertions enabled. build is the sole caller and always passes
    * itself, never null.
    */
   private NetworkTransferComponent(NetworkTransferComponent.Builder builder) {
      assert builder != null;
      this.initialize(builder);
   }

   public static NetworkTransferComponent.Builder builder() {
      return new NetworkTransferComponent.Builder();
   }

   /**
    * Each Factory below copies builder.applicationComponent into its own field when it is created,
    * so later changes to the builder do not reach this component. Every get() calls the matching
    * AppComponent getter again, with no caching. Preconditions.checkNotNull turns a null result
    * into a NullPointerException carrying the given message.
    */
   private void initialize(final NetworkTransferComponent.Builder builder) {
      this.analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
         private final AppComponent appComponent = builder.applicationComponent;

         @Override
         public AnalyticsTracker get() {
            // This provider feeds both the presenter factory and the injector. Each use therefore
            // triggers its own getAnalyticsTracker call.
            return Preconditions.checkNotNull(this.appComponent.getAnalyticsTracker(),
                    "Cannot return null from a non-@Nullable component method");
         }
      };
      this.userRepositoryProvider = new Factory<UserRepository>() {
         private final AppComponent appComponent = builder.applicationComponent;

         @Override
         public UserRepository get() {
            return Preconditions.checkNotNull(
                    this.appComponent.getUserRepository(),
                    "Cannot return null from a non-@Nullable component method");
         }
      };
      this.appConfigProvider = new Factory<AppConfig>() {
         private final AppComponent appComponent = builder.applicationComponent;

         @Override
         public AppConfig get() {
            return Preconditions.checkNotNull(
                    this.appComponent.getAppConfig(),
                    "Cannot return null from a non-@Nullable component method");
         }
      };
      this.serviceProvider = new Factory<TappMarketService>() {
         private final AppComponent appComponent = builder.applicationComponent;

         @Override
         public TappMarketService get() {
            return Preconditions.checkNotNull(
                    this.appComponent.getTappMarketService(),
                    "Cannot return null from a non-@Nullable component method");
         }
      };
      this.activityCallbacksProvider = new Factory<ActivityCallbacks>() {
         private final AppComponent appComponent = builder.applicationComponent;

         @Override
         public ActivityCallbacks get() {
            return Preconditions.checkNotNull(
                    this.appComponent.getActivityCallbacks(),
                    "Cannot return null from a non-@Nullable component method");
         }
      };
      this.catalogRepositoryProvider = new Factory<CatalogRepository>() {
         private final AppComponent appComponent = builder.applicationComponent;

         @Override
         public CatalogRepository get() {
            return Preconditions.checkNotNull(
                    this.appComponent.getCatalogRepository(),
                    "Cannot return null from a non-@Nullable component method");
         }
      };
      this.supportIssueStoreProvider = new Factory<SupportIssueStore>() {
         private final AppComponent appComponent = builder.applicationComponent;

         @Override
         public SupportIssueStore get() {
            return Preconditions.checkNotNull(
                    this.appComponent.getSupportIssueStore(),
                    "Cannot return null from a non-@Nullable component method");
         }
      };
      this.chatRepositoryProvider = new Factory<ChatRepository>() {
         private final AppComponent appComponent = builder.applicationComponent;

         @Override
         public ChatRepository get() {
            return Preconditions.checkNotNull(
                    this.appComponent.getChatRepository(),
                    "Cannot return null from a non-@Nullable component method");
         }
      };
      this.chatStoreProvider = new Factory<ChatStore>() {
         private final AppComponent appComponent = builder.applicationComponent;

         @Override
         public ChatStore get() {
            return Preconditions.checkNotNull(
                    this.appComponent.getChatStore(),
                    "Cannot return null from a non-@Nullable component method");
         }
      };
      this.eventBusProvider = new Factory<EventBus>() {
         private final AppComponent appComponent = builder.applicationComponent;

         @Override
         public EventBus get() {
            return Preconditions.checkNotNull(
                    this.appComponent.getEventBus(),
                    "Cannot return null from a non-@Nullable component method");
         }
      };
      this.basketProvider = new Factory<ShoppingBasket>() {
         private final AppComponent appComponent = builder.applicationComponent;

         @Override
         public ShoppingBasket get() {
            return Preconditions.checkNotNull(
                    this.appComponent.getShoppingBasket(),
                    "Cannot return null from a non-@Nullable component method");
         }
      };
      // The presenter is created once and shared for the component's lifetime
      this.presenterProvider = DoubleCheck.provider(TransferPresenterFactory.create(this.serviceProvider, this.userRepositoryProvider, this.analyticsTrackerProvider));
      // This must come after presenterProvider is set, because the injector stores the provider
      // reference at this point and would receive null if built earlier. The presenter's three
      // inputs are likewise created above it.
      this.injector = NetworkTransferActivity_MembersInjector.create(this.analyticsTrackerProvider, this.userRepositoryProvider, this.appConfigProvider, this.serviceProvider, this.activityCallbacksProvider, this.catalogRepositoryProvider, this.supportIssueStoreProvider, this.chatRepositoryProvider, this.chatStoreProvider, this.eventBusProvider, this.basketProvider, this.presenterProvider);
   }

   @Override
   public void inject(NetworkTransferActivity activity) {
      // Delegates entirely, so a null activity is rejected by the injector with a
      // NullPointerException.
      this.injector.injectMembers(activity);
   }

   /**
    * Collects the one required input, the AppComponent, before the component is built.
    */
   public static final class Builder {
      private AppComponent applicationComponent;

      private Builder() {
      }

      /**
       * Rejects null right away through checkNotNull, so the builder holds null only when this
       * setter was never called. Returns the builder for chaining.
       */
      public NetworkTransferComponent.Builder setApplicationComponent(AppComponent applicationComponent) {
         this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
         return this;
      }

      public NetworkTransferInjector build() {
         // Guards the case where setApplicationComponent was skipped. Without it, every provider
         // would hold a null AppComponent and fail only on its first get().
         if (this.applicationComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
         } else {
            // Passing the builder lets initialize read the AppComponent. The same builder can be
            // built again, which gives a separate component with its own cached presenter.
            return new NetworkTransferComponent(this);
         }
      }
   }
}

/*
 * Wires the support chat screens on top of an AppComponent and exposes them through ChatInjector.
 * The Builder works like DaggerChatComponent's: build() refuses a missing AppComponent. initialize
 * makes one Factory per AppComponent accessor, which queries it again and rejects null on each
 * get(). SupportChatPresenter and SupportChatListPresenter are wrapped in DoubleCheck, so one
 * instance of each is shared by everything this component injects. The two inject methods delegate
 * to the activity and fragment member injectors.
 */
package com.dorsarex.tappmarket.chat;

import android.content.Context;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerSupportChatComponent implements ChatInjector {
  private Provider<TappMarketService> marketServiceProvider;
  private Provider<CatalogRepository> catalogRepositoryProvider;
  private Provider<SupportIssueStore> supportIssueStoreProvider;
  private Provider<ActivityCallbacks> activityCallbacksProvider;
  /**
   * Feeds both support presenters but neither injector directly.
   */
  private Provider<SupportRepository> supportRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<AnalyticsTracker> analyticsProvider;
  private Provider<AppConfig> appConfigProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<SupportChatPresenter> supportChatPresenterProvider;
  private Provider<ChatRepository> chatRepositoryProvider;
  private Provider<ChatStore> chatStoreProvider;
  private Provider<ShoppingBasket> shoppingBasketProvider;
  private MembersInjector<SupportChatActivity> supportChatActivityInjector;
  /**
   * Assigned late in initialize, yet still before the presenter factory that takes it; only
   * SupportChatPresenter uses the Context.
   */
  private Provider<Context> contextProvider;
  private Provider<SupportChatListPresenter> supportChatListPresenterProvider;
  private MembersInjector<SupportChatListFragment> supportChatListFragmentInjector;

  private DaggerSupportChatComponent(Builder builder) {
    // The assert runs only with assertions enabled; build() always passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each Factory reads builder.applicationComponent once, when initialize runs, and calls its
    // accessor afresh on every get().
    this.marketServiceProvider =
        new Factory<TappMarketService>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public TappMarketService get() {
            // A null from the AppComponent accessor becomes a NullPointerException carrying this
            // message instead of being injected.
            return Preconditions.checkNotNull(
                appComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Only the activity injector takes the catalog repository.
    this.catalogRepositoryProvider =
        new Factory<CatalogRepository>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public CatalogRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getCatalogRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Shared by the support chat presenter, the list presenter and the activity injector. It is
    // not cached here, so whether they get the same store depends on what getSupportIssueStore
    // returns.
    this.supportIssueStoreProvider =
        new Factory<SupportIssueStore>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public SupportIssueStore get() {
            return Preconditions.checkNotNull(
                appComponent.getSupportIssueStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Used only by the activity injector.
    this.activityCallbacksProvider =
        new Factory<ActivityCallbacks>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public ActivityCallbacks get() {
            return Preconditions.checkNotNull(
                appComponent.getActivityCallbacks(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // SupportRepository is bound from getSupportRepository.
    this.supportRepositoryProvider =
        new Factory<SupportRepository>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public SupportRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getSupportRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Only the activity injector uses it; unlike in the chat component, the support list fragment
    // gets no user repository.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The tracker comes from getAnalyticsTracker and the config from getAppConfig; the field types, not
    // the accessor names, decide what is injected.
    this.analyticsProvider =
        new Factory<AnalyticsTracker>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AnalyticsTracker get() {
            return Preconditions.checkNotNull(
                appComponent.getAnalyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appConfigProvider =
        new Factory<AppConfig>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AppConfig get() {
            return Preconditions.checkNotNull(
                appComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Passed to both support presenters and the activity injector.
    this.eventBusProvider =
        new Factory<EventBus>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                appComponent.getEventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The chat repository and chat store are not used by either support presenter; only the
    // activity injector takes them.
    this.chatRepositoryProvider =
        new Factory<ChatRepository>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public ChatRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getChatRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.chatStoreProvider =
        new Factory<ChatStore>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public ChatStore get() {
            return Preconditions.checkNotNull(
                appComponent.getChatStore(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Only the activity injector takes the basket.
    this.shoppingBasketProvider =
        new Factory<ShoppingBasket>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public ShoppingBasket get() {
            return Preconditions.checkNotNull(
                appComponent.getShoppingBasket(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck keeps the first SupportChatPresenter and returns it afterwards. Every provider
    // passed must already be assigned because create captures the current field values, which is
    // why contextProvider is set just above.
    this.supportChatPresenterProvider =
        DoubleCheck.provider(
            SupportChatPresenter_Factory.create(
                contextProvider,
                marketServiceProvider,
                supportRepositoryProvider,
                supportIssueStoreProvider,
                eventBusProvider));
    // Receives the cached presenter provider, so every SupportChatActivity injected through this
    // component sees the same presenter. The twelve arguments are positional and must keep
    // create's order.
    this.supportChatActivityInjector =
        SupportChatActivity_MembersInjector.create(
            analyticsProvider,
            userRepositoryProvider,
            appConfigProvider,
            marketServiceProvider,
            activityCallbacksProvider,
            catalogRepositoryProvider,
            supportIssueStoreProvider,
            chatRepositoryProvider,
            chatStoreProvider,
            eventBusProvider,
            shoppingBasketProvider,
            supportChatPresenterProvider);
    // Takes the support repository, issue store and event bus, and is likewise cached once per
    // component.
    this.supportChatListPresenterProvider =
        DoubleCheck.provider(
            SupportPresenterFactory.create(
                supportRepositoryProvider, supportIssueStoreProvider, eventBusProvider));
    // Runs after the list presenter provider is assigned; the fragment's only dependency is that
    // cached presenter.
    this.supportChatListFragmentInjector =
        SupportChatListFragment_MembersInjector.create(supportChatListPresenterProvider);
  }

  @Override
  public void injectSupportChatActivity(SupportChatActivity trader) {
    // Injects the activity's members, always with this component's single SupportChatPresenter.
    supportChatActivityInjector.injectMembers(trader);
  }

  @Override
  public void injectSupportChatListFragment(SupportChatListFragment misc) {
    // Every fragment injected here shares the component's one SupportChatListPresenter.
    supportChatListFragmentInjector.injectMembers(misc);
  }

  /**
   * Needs a non-null AppComponent before build(); a second call to the setter replaces the first
   * value.
   */
  public static final class Builder {
    private AppComponent applicationComponent;

    private Builder() {}

    public ChatInjector build() {
      // A missing AppComponent is reported here by its canonical name instead of surfacing later
      // as a NullPointerException from a provider.
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSupportChatComponent(this);
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      // Null is rejected at once with a NullPointerException, so only a never-called setter can
      // reach the check in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

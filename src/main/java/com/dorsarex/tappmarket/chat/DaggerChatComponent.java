/*
 * Wires the chat screens' dependency graph on top of an AppComponent. The Builder collects the
 * required AppComponent, and build() rejects a missing one. initialize creates one Factory per
 * AppComponent accessor, then feeds those into the presenter factories and member injectors.
 * ChatPresenter and ChatListPresenter are wrapped in DoubleCheck, so each component instance hands
 * the same presenter to every activity or fragment it injects, while other dependencies are
 * fetched from AppComponent again on every get(). injectChat and injectChatList delegate to the
 * injectors built in initialize.
 */
package com.dorsarex.tappmarket.chat;

import android.content.Context;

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

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerChatComponent implements ChatComponent {
  private Provider<Context> contextProvider;
  private Provider<CatalogRepository> catalogRepositoryProvider;
  private Provider<SupportIssueStore> supportIssueStoreProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<AnalyticsTracker> analyticsProvider;
  private Provider<AppConfig> appConfigProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<ChatRepository> chatRepositoryProvider;
  private Provider<ChatStore> chatStoreProvider;
  private Provider<ShoppingBasket> shoppingBasketProvider;
  private Provider<ChatPresenter> chatPresenterProvider;
  private Provider<TappMarketService> marketServiceProvider;
  private MembersInjector<ChatActivity> chatActivityInjector;
  private Provider<ChatListPresenter> chatListPresenterProvider;
  private Provider<ActivityCallbacks> activityCallbacksProvider;
  private MembersInjector<ChatListFragment> chatListFragmentInjector;

  private DaggerChatComponent(Builder builder) {
    // The assert runs only with assertions enabled; through build() the builder is never null,
    // since build passes this.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.applicationComponent into its own field when
    // initialize runs, so a later call to the Builder's setter does not affect it, and it calls
    // the matching accessor afresh on every get().
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // checkNotNull throws a NullPointerException with this message when the AppComponent
            // accessor returns null, so a null never reaches the consumers.
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Only the chat activity injector consumes this provider.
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
    // getSupportIssueStore is what supplies SupportIssueStore here; it is a different binding from
    // the ChatRepository provider.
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
    // Used by three consumers here: the presenter factory, which takes it as its user provider,
    // the activity injector and the list fragment injector.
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
    // The analytics tracker comes from getAnalyticsTracker, and below the config comes from getAppConfig;
    // keep these pairings when editing.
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
    // Used only by the activity injector.
    this.appConfigProvider =
        new Factory<AppConfig>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AppConfig get() {
            return Preconditions.checkNotNull(
                appComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Passed to both presenters and the activity injector, but each get() asks AppComponent again;
    // this component adds no caching for it.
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
    // The ChatRepository binding comes from getChatRepository.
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
    // Consumed by the chat presenter, the activity injector and the list presenter.
    this.chatStoreProvider =
        new Factory<ChatStore>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public ChatStore get() {
            return Preconditions.checkNotNull(
                appComponent.getChatStore(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Only the activity injector takes a ShoppingBasket.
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
    // Called marketServiceProvider here but passed as the presenter factory's serviceProvider; it
    // is the same TappMarketService binding.
    this.marketServiceProvider =
        new Factory<TappMarketService>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public TappMarketService get() {
            return Preconditions.checkNotNull(
                appComponent.getTappMarketService(),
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
    // DoubleCheck keeps the first presenter built and returns it on every later get(), so all
    // ChatActivity injections through this component share one ChatPresenter. This line must come
    // after the providers it takes: create receives the current field values, and a field still
    // null here would be stored as null.
    this.chatPresenterProvider = DoubleCheck.provider(ChatPresenterFactory.create(
            contextProvider, chatRepositoryProvider, chatStoreProvider, eventBusProvider,
            userRepositoryProvider, marketServiceProvider));
    // The activity injector receives the wrapped chatPresenterProvider rather than the raw
    // factory, which is what makes the presenter shared. The twelve arguments are positional and
    // must stay in the order ChatActivityInjector.create declares.
    this.chatActivityInjector =
        ChatActivityInjector.create(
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
            chatPresenterProvider);
    // One ChatListPresenter per component, built from the event bus, chat repository and chat
    // store. It depends only on the AppComponent-backed providers above, not on the chat presenter
    // or injector fields.
    this.chatListPresenterProvider =
        DoubleCheck.provider(
            ChatListPresenterFactory.create(
                eventBusProvider,
                chatRepositoryProvider,
                chatStoreProvider));
    // This must follow chatListPresenterProvider for the same capture-at-create reason; the
    // fragment gets the cached presenter plus the user repository and analytics.
    this.chatListFragmentInjector = ChatListFragmentInjector.create(chatListPresenterProvider, userRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectChat(ChatActivity activity) {
    // Each call hands the activity the same cached ChatPresenter.
    chatActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectChatList(ChatListFragment misc) {
    // Every fragment injected here receives the component's single ChatListPresenter.
    chatListFragmentInjector.injectMembers(misc);
  }

  /**
   * The Builder must receive a non-null AppComponent before build(); calling applicationComponent
   * twice keeps the last value.
   */
  public static final class Builder {
    private AppComponent applicationComponent;

    private Builder() {}

    public ChatComponent build() {
      // Without this check, initialize would capture a null AppComponent and every provider would
      // throw NullPointerException at get(); failing here reports the missing component by name.
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatComponent(this);
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      // checkNotNull rejects null at once with a NullPointerException, so build() sees null only
      // when this setter was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

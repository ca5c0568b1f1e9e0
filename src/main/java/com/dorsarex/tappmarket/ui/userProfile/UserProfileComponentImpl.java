/*
 * Dagger component for the user profile screen that injects UserProfileActivity and
 * MainUserProfileFragment. Builder.build checks that an AppComponent was supplied, fills in a
 * default LoginModule and passes itself to the constructor, whose initialize wires every provider
 * once. Each app-level dependency is a small factory that calls the matching AppComponent getter
 * on every get and rejects null, and the two members injectors are assembled from those factories,
 * so the inject methods only delegate.
 */
package com.dorsarex.tappmarket.ui.userProfile;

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

public final class UserProfileComponentImpl implements UserProfileComponent {
  /**
   * Each provider and injector field is assigned once, in initialize, which the private
   * constructor always runs before the component is handed out.
   */
  private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  private javax.inject.Provider<UserRepository> userRepositoryProvider;

  private javax.inject.Provider<AppConfig> appConfigProvider;

  private javax.inject.Provider<TappMarketService> tappMarketServiceProvider;

  private javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider;

  private javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;

  private javax.inject.Provider<SupportIssueStore> supportIssueStoreProvider;

  private javax.inject.Provider<ChatRepository> chatRepositoryProvider;

  private javax.inject.Provider<ChatStore> chatStoreProvider;

  private javax.inject.Provider<EventBus> eventBusProvider;

  private javax.inject.Provider<ShoppingBasket> shoppingBasketProvider;

  /**
   * Built from the eleven app-level providers; it is used only by injectUserProfileActivity.
   */
  private dagger.MembersInjector<UserProfileActivity> activityInjector;

  /**
   * Only the presenter factory in initialize consumes this provider; the activity receives no
   * callback manager.
   */
  private javax.inject.Provider<com.facebook.CallbackManager> facebookProvider;

  /**
   * Built from the Builder's LoginModule plus the callback manager, user repository and service
   * providers; the fragment injector is its only consumer here.
   */
  private javax.inject.Provider<LoginContract.LoginPresenter> presenterProvider;

  /**
   * Injects the presenter, user repository and service into the fragment, so presenterProvider
   * must already be assigned when this is created.
   */
  private dagger.MembersInjector<MainUserProfileFragment> fragmentInjector;

  private UserProfileComponentImpl(Builder builder) {
    // The assertion runs only when the JVM enables assertions; build passes this, so the argument
    // is not null on that path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers in dependency order: the eleven app-level factories first, then
   * activityInjector, which takes them, then the callback manager factory, the presenter and
   * finally fragmentInjector, which takes the presenter. Creating an injector before a provider it
   * takes would hand it a null field. The unchecked suppression covers the raw
   * dagger.internal.Factory anonymous classes assigned to typed Provider fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each factory copies the AppComponent into its own field when created and calls the getter
    // again on every get, so nothing is cached here; a null from the getter makes checkNotNull
    // throw a NullPointerException with the given message instead of injecting null.
    this.analyticsTrackerProvider = new dagger.internal.Factory() {
      private final AppComponent component = builder.applicationComponent;

      public AnalyticsTracker provide() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    // The user repository provider feeds both injectors and the presenter factory.
    this.userRepositoryProvider = new dagger.internal.Factory() {
      private final AppComponent component = builder.applicationComponent;

      public UserRepository provide() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    this.appConfigProvider = new dagger.internal.Factory() {
      private final AppComponent component = builder.applicationComponent;

      public AppConfig provide() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getAppConfig(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    // The service provider, like the user repository one, reaches the activity injector, the
    // presenter and the fragment injector.
    this.tappMarketServiceProvider = new dagger.internal.Factory() {
      private final AppComponent component = builder.applicationComponent;

      public TappMarketService provide() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    this.activityCallbacksProvider = new dagger.internal.Factory() {
      private final AppComponent component = builder.applicationComponent;

      public ActivityCallbacks provide() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getActivityCallbacks(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    this.catalogRepositoryProvider = new dagger.internal.Factory() {
      private final AppComponent component = builder.applicationComponent;

      public CatalogRepository provide() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getCatalogRepository(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    this.supportIssueStoreProvider = new dagger.internal.Factory() {
      private final AppComponent component = builder.applicationComponent;

      public SupportIssueStore provide() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getSupportIssueStore(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    this.chatRepositoryProvider = new dagger.internal.Factory() {
      private final AppComponent component = builder.applicationComponent;

      public ChatRepository provide() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getChatRepository(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    this.chatStoreProvider = new dagger.internal.Factory() {
      private final AppComponent component = builder.applicationComponent;

      public ChatStore provide() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getChatStore(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    this.eventBusProvider = new dagger.internal.Factory() {
      private final AppComponent component = builder.applicationComponent;

      public EventBus provide() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getEventBus(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    this.shoppingBasketProvider = new dagger.internal.Factory() {
      private final AppComponent component = builder.applicationComponent;

      public ShoppingBasket provide() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getShoppingBasket(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    // Arguments are positional, so this order has to follow the parameters of
    // UserProfileActivityMembersInjector.create for each provider to land in its matching activity
    // field.
    this.activityInjector =
        UserProfileActivityMembersInjector.create(
            analyticsTrackerProvider,
            userRepositoryProvider,
            appConfigProvider,
            tappMarketServiceProvider,
            activityCallbacksProvider,
            catalogRepositoryProvider,
            supportIssueStoreProvider,
            chatRepositoryProvider,
            chatStoreProvider,
            eventBusProvider,
            shoppingBasketProvider);

    this.facebookProvider = new dagger.internal.Factory() {
      private final AppComponent component = builder.applicationComponent;

      public com.facebook.CallbackManager provide() {
        return dagger.internal.Preconditions.checkNotNull(
            component.getCallbackManager(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object get() {
        return provide();
      }
    };

    // Wrapped by dagger.internal.DoubleCheck.provider, so the login presenter built by LoginModuleFactory is shared across
    // injections instead of being created anew each time. The other providers have no such
    // wrapper.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            LoginModuleFactory.create(
                builder.userProfileModule, facebookProvider, userRepositoryProvider, tappMarketServiceProvider));

    // Created last because it takes presenterProvider; each injection gets the shared presenter
    // and whatever the AppComponent getters return at that moment for the repository and service.
    this.fragmentInjector =
        MainUserProfileFragmentMembersInjector.create(
            presenterProvider, userRepositoryProvider, tappMarketServiceProvider);
  }

  @Override
  public void injectMainUserProfileFragment(MainUserProfileFragment fragment) {
    // Calling this again on the same or another fragment re-runs injection, but the
    // DoubleCheck-wrapped presenter stays the same instance.
    fragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectUserProfileActivity(UserProfileActivity activity) {
    // Fills the activity only from the app-level providers; nothing from LoginModule reaches it.
    activityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent applicationComponent;

    /**
     * Nothing in this class sets it before build, so build supplies a new LoginModule.
     */
    private LoginModule userProfileModule;

    private Builder() {}

    public UserProfileComponent build() {
      if (userProfileModule == null) {
        this.userProfileModule = new LoginModule();
      }
      // Building without applicationComponent throws IllegalStateException naming the AppComponent
      // class; unlike the module, it has no default.
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserProfileComponentImpl(this);
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      // checkNotNull makes a null argument fail here with a NullPointerException rather than later
      // in build, and returning this allows builder().applicationComponent(c).build() chaining.
      this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
      return this;
    }

  }
}

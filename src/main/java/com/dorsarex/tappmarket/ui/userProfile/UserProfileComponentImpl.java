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

/**
 * Wires the user profile screen's dependencies out of an AppComponent. Every provider is built
 * once, in initialize, and its fields are never reassigned.
 */
public final class UserProfileComponentImpl implements UserProfileComponent {
  private javax.a.a_2<AnalyticsTracker> sessionProvider;

  private javax.a.a_2<UserRepository> appRepositoryProvider;

  private javax.a.a_2<AppConfig> applicationProvider;

  private javax.a.a_2<TappMarketService> tappMarketServiceProvider;

  private javax.a.a_2<ActivityCallbacks> profileStoreProvider;

  private javax.a.a_2<CatalogRepository> imageStoreProvider;

  private javax.a.a_2<SupportIssueStore> chatRepositoryProvider;

  private javax.a.a_2<ChatRepository> chatNotifierProvider;

  private javax.a.a_2<ChatStore> chatStoreProvider;

  private javax.a.a_2<EventBus> preferencesProvider;

  private javax.a.a_2<ShoppingBasket> shoppingBasketProvider;

  private a.a_2<UserProfileActivity> activityInjector;

  private javax.a.a_2<com.facebook.f> facebookProvider;

  private javax.a.a_2<LoginContract.LoginPresenter> presenterProvider;

  private a.a_2<MainUserProfileFragment> fragmentInjector;

  /**
   * Only reachable through Builder.build, which has already rejected a missing
   * applicationComponent.
   */
  private UserProfileComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider reads builder.applicationComponent once, when it is created, so later changes to
   * the builder do not reach a built component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider asks the component for a fresh value on every call and turns a null result
    // into an error carrying the message below. It never hands out null.
    this.sessionProvider = new a.a.b_2() {
      private final AppComponent component = builder.applicationComponent;

      public AnalyticsTracker provide() {
        return a.a.d.a(
            component.getUserStore(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object b() {
        return provide();
      }
    };

    this.appRepositoryProvider = new a.a.b_2() {
      private final AppComponent component = builder.applicationComponent;

      public UserRepository provide() {
        return a.a.d.a(
            component.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object b() {
        return provide();
      }
    };

    this.applicationProvider = new a.a.b_2() {
      private final AppComponent component = builder.applicationComponent;

      public AppConfig provide() {
        return a.a.d.a(
            component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object b() {
        return provide();
      }
    };

    this.tappMarketServiceProvider = new a.a.b_2() {
      private final AppComponent component = builder.applicationComponent;

      public TappMarketService provide() {
        return a.a.d.a(
            component.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object b() {
        return provide();
      }
    };

    this.profileStoreProvider = new a.a.b_2() {
      private final AppComponent component = builder.applicationComponent;

      public ActivityCallbacks provide() {
        return a.a.d.a(
            component.getPreferences(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object b() {
        return provide();
      }
    };

    this.imageStoreProvider = new a.a.b_2() {
      private final AppComponent component = builder.applicationComponent;

      public CatalogRepository provide() {
        return a.a.d.a(
            component.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object b() {
        return provide();
      }
    };

    this.chatRepositoryProvider = new a.a.b_2() {
      private final AppComponent component = builder.applicationComponent;

      public SupportIssueStore provide() {
        return a.a.d.a(
            component.getChatRepository(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object b() {
        return provide();
      }
    };

    this.chatNotifierProvider = new a.a.b_2() {
      private final AppComponent component = builder.applicationComponent;

      public ChatRepository provide() {
        return a.a.d.a(
            component.getChatSocketService(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object b() {
        return provide();
      }
    };

    this.chatStoreProvider = new a.a.b_2() {
      private final AppComponent component = builder.applicationComponent;

      public ChatStore provide() {
        return a.a.d.a(
            component.getChatStore(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object b() {
        return provide();
      }
    };

    this.preferencesProvider = new a.a.b_2() {
      private final AppComponent component = builder.applicationComponent;

      public EventBus provide() {
        return a.a.d.a(
            component.getSubscriptionManager(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object b() {
        return provide();
      }
    };

    this.shoppingBasketProvider = new a.a.b_2() {
      private final AppComponent component = builder.applicationComponent;

      public ShoppingBasket provide() {
        return a.a.d.a(
            component.getShoppingBasket(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object b() {
        return provide();
      }
    };

    // The activity injector takes its providers in this fixed order. Swapping two of the same type
    // would compile but inject the wrong field.
    this.activityInjector =
        UserProfileActivityMembersInjector.create(
            sessionProvider,
            appRepositoryProvider,
            applicationProvider,
            tappMarketServiceProvider,
            profileStoreProvider,
            imageStoreProvider,
            chatRepositoryProvider,
            chatNotifierProvider,
            chatStoreProvider,
            preferencesProvider,
            shoppingBasketProvider);

    // The activity injector does not use this provider, so it is created after that injector. It
    // must exist before presenterProvider, which reads it.
    this.facebookProvider = new a.a.b_2() {
      private final AppComponent component = builder.applicationComponent;

      public com.facebook.f provide() {
        return a.a.d.a(
            component.getCallbackManager(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public Object b() {
        return provide();
      }
    };

    // Wrapped by a.a.a_2.a, so the login presenter built by LoginModuleFactory is shared across
    // injections instead of being created anew each time. The other providers have no such
    // wrapper.
    this.presenterProvider =
        a.a.a_2.a(
            LoginModuleFactory.create(
                builder.userProfileModule, facebookProvider, appRepositoryProvider, tappMarketServiceProvider));

    // Needs presenterProvider, so it has to be assigned after it.
    this.fragmentInjector =
        MainUserProfileFragmentMembersInjector.create(
            presenterProvider, appRepositoryProvider, tappMarketServiceProvider);
  }

  @Override
  public void injectMainUserProfileFragment(MainUserProfileFragment fragment) {
    fragmentInjector.a(fragment);
  }

  @Override
  public void injectUserProfileActivity(UserProfileActivity activity) {
    activityInjector.a(activity);
  }

  public static final class Builder {
    private AppComponent applicationComponent;

    private LoginModule userProfileModule;

    private Builder() {}

    /**
     * A missing LoginModule falls back to a default, but a missing AppComponent cannot, so it
     * throws instead.
     */
    public UserProfileComponent build() {
      if (userProfileModule == null) {
        this.userProfileModule = new LoginModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserProfileComponentImpl(this);
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      // Rejects null at once, so the failure points at this call rather than at build().
      this.applicationComponent = a.a.d.a(applicationComponent);
      return this;
    }

  }
}

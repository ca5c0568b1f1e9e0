/*
 * Dagger wiring for the confirm screen. Three providers pull the service, user repository and
 * analytics tracker from an AppComponent, and a DoubleCheck-wrapped factory turns them into one
 * presenter. inject places that presenter in a fragment. Instances are made only through Builder,
 * which insists on an AppComponent.
 */
package com.dorsarex.tappmarket.ui.deposit.confirmBalanceTransfer;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmBalanceTransferComponent implements FragmentComponent {
  private Provider<TappMarketService> tappMarketServiceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<ConfirmBalanceTransferPresenter> presenterProvider;

  private MembersInjector<ConfirmBalanceTransferFragment> membersInjector;

  /**
   * The assert fires only when the JVM runs with assertions enabled; build is the only caller of
   * this private constructor, so builder is non-null there anyway.
   */
  private ConfirmBalanceTransferComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters because each field is read when the next object is built: the presenter provider
   * must follow the three dependency providers, and the members injector must follow the presenter
   * provider, or they would capture null.
   */
  private void initialize(final Builder builder) {  
    // Each get re-reads the getter on the captured AppComponent and throws if it returns null.
    this.tappMarketServiceProvider = new Factory() {
      private final AppComponent appComponent = builder.appComponent;

      public TappMarketService provideTappMarketService() {
          return Preconditions.checkNotNull(appComponent.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
      }
      @Override
      public Object get() {
        return provideTappMarketService();
      }
    };

    this.userRepositoryProvider = new Factory() {
      private final AppComponent appComponent = builder.appComponent;

      public UserRepository provideUserRepository() {
          return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
      @Override
      public Object get() {
        return provideUserRepository();
      }
    };

    this.analyticsTrackerProvider = new Factory() {
      private final AppComponent appComponent = builder.appComponent;

      public AnalyticsTracker provideAnalyticsTracker() {
          // The tracker comes from getAnalyticsTracker; a null return throws here.
          return Preconditions.checkNotNull(appComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
      }
      @Override
      public Object get() {
        return provideAnalyticsTracker();
      }
    };

    // DoubleCheck caches the first presenter the factory creates, lazily on the first get, so all
    // injections through this component receive that same instance.
    this.presenterProvider = 
        dagger.internal.DoubleCheck.provider(ConfirmBalanceTransferPresenter_Factory.create(tappMarketServiceProvider, userRepositoryProvider, analyticsTrackerProvider));

    this.membersInjector = 
        ConfirmBalanceTransferFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ConfirmBalanceTransferFragment confirmBalanceTransferFragment) {  
    membersInjector.injectMembers(confirmBalanceTransferFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Fails fast with IllegalStateException naming the AppComponent type if appComponent was never
     * set.
     */
    public FragmentComponent build() {  
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ConfirmBalanceTransferComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {  
      // A null argument is rejected here rather than later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

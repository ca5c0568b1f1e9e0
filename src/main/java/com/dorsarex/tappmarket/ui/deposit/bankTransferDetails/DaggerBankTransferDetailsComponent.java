/*
 * Wires the bank transfer details fragment from an app component: the builder takes the app
 * component, initialize turns its getters into providers, and inject hands the presenter, user
 * repository and analytics tracker to the fragment. The presenter provider is memoized, so every
 * fragment injected by one component instance receives the same presenter. An app component must
 * be set on the builder before build.
 */
package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

import android.content.Context;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerBankTransferDetailsComponent implements BankTransferDetailsComponent {
  private MembersInjector<BankTransferDetailsFragment> fragmentInjector;

  private Provider<BankTransferDetailsPresenter> presenterProvider;

  private Provider<Context> contextProvider;

  private Provider<TappMarketService> serviceProvider;

  private Provider<SupportRepository> supportRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private DaggerBankTransferDetailsComponent(Builder builder) {
    // Asserts run only with Java assertions enabled; build is the only caller, and it has already
    // checked the app component.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Each anonymous provider keeps the app component read from the builder here and asks it again
   * on every get, throwing a NullPointerException with the quoted message if the getter returns
   * null.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceProvider = new Factory<TappMarketService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TappMarketService get() {
        return Preconditions.checkNotNull(
                appComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.supportRepositoryProvider = new Factory<SupportRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SupportRepository get() {
        return Preconditions.checkNotNull(
                appComponent.getSupportRepository(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck makes the first get build the presenter through the factory and every later get
    // return that same instance, even across threads.
    this.presenterProvider =
        DoubleCheck.provider(
            BankTransferDetailsPresenterFactory.create(
                contextProvider, serviceProvider, supportRepositoryProvider));

    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.analyticsTrackerProvider = new Factory<AnalyticsTracker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNull(
                appComponent.getAnalyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // The fragment gets the presenter, user repository and analytics tracker; the context, service
    // and support repository reach it only inside the presenter.
    this.fragmentInjector =
        BankTransferDetailsFragmentMembersInjector.create(
            presenterProvider, userRepositoryProvider, analyticsTrackerProvider);
  }

  /**
   * Repeated calls are allowed, and each injected fragment gets the single presenter held by this
   * component.
   */
  @Override
  public void inject(BankTransferDetailsFragment bankTransferDetailsFragment) {
    fragmentInjector.injectMembers(bankTransferDetailsFragment);
  }


  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public BankTransferDetailsComponent build() {
      // Fails with an IllegalStateException naming AppComponent when appComponent was never
      // called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBankTransferDetailsComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null app component is rejected here with a NullPointerException, before build is
      // reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds a small dependency graph on top of an AppComponent and uses it to fill in the fields of a
 * PaymentStatusFragment. The Builder must receive an AppComponent before build(). initialize then
 * wraps AppComponent getters in providers, feeds four of them into PresenterFactory, and hands the
 * presenter and analytics providers to a members injector. After construction, onStatusChanged
 * only delegates to that injector. The providers are created once per component, so fragments
 * injected through the same instance receive the same presenter.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.content.Context;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

public final class PaymentStatusComponentImpl implements PaymentStatusListener {
  private javax.inject.Provider<Context> contextProvider;
  private javax.inject.Provider<TappMarketService> tappMarketServiceProvider;
  private javax.inject.Provider<SupportRepository> supportRepositoryProvider;
  private javax.inject.Provider<UserRepository> userRepositoryProvider;
  /**
   * Wrapped by DoubleCheck, so the first get() builds the presenter and every later get() on this
   * component returns that same instance.
   */
  private javax.inject.Provider<SaleStatusPresenter> presenterProvider;
  private javax.inject.Provider<AnalyticsTracker> analyticsProvider;
  private dagger.MembersInjector<PaymentStatusFragment> paymentStatusFragmentMembersInjector;

  private PaymentStatusComponentImpl(Builder builder) {
    // The assert runs only when Java assertions are enabled; otherwise a null builder fails with
    // NullPointerException when the first factory reads builder.appComponent in initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here: presenterProvider reads the four provider fields, and the
   * members injector reads presenterProvider and analyticsProvider. Each field must therefore be
   * assigned before the line that uses it, or a null provider would be passed on.
   */
  private void initialize(final Builder builder) {
    this.contextProvider =
        new dagger.internal.Factory<Context>() {
          // Each factory copies builder.appComponent when it is created, so later calls on the
          // builder do not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // Every get() calls the AppComponent getter again, with no caching at this level. A
            // null result throws NullPointerException carrying this message.
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.tappMarketServiceProvider =
        new dagger.internal.Factory<TappMarketService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TappMarketService get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.supportRepositoryProvider =
        new dagger.internal.Factory<SupportRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SupportRepository get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getSupportRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userRepositoryProvider =
        new dagger.internal.Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter factory is wrapped by dagger.internal.DoubleCheck.provider. The presenter is built from the four
    // providers above.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            PresenterFactory.create(
                contextProvider, tappMarketServiceProvider, supportRepositoryProvider, userRepositoryProvider));
    this.analyticsProvider =
        new dagger.internal.Factory<AnalyticsTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnalyticsTracker get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getAnalyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.paymentStatusFragmentMembersInjector =
        PaymentStatusMembersInjector.create(presenterProvider, analyticsProvider);
  }

  @Override
  public void onStatusChanged(PaymentStatusFragment paymentStatusFragment) {
    paymentStatusFragmentMembersInjector.injectMembers(paymentStatusFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public PaymentStatusListener build() {
      // Passing null to appComponent() already fails there with NullPointerException. This check
      // catches only the case where the setter was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PaymentStatusComponentImpl(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // The value passes through dagger.internal.Preconditions.checkNotNull before it is stored.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

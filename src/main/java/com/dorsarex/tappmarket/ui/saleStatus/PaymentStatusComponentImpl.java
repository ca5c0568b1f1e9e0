package com.dorsarex.tappmarket.ui.saleStatus;

import android.content.Context;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

/**
 * Builds the payment status fragment's dependencies from an AppComponent. onStatusChanged injects
 * them into a fragment.
 */
public final class PaymentStatusComponentImpl implements PaymentStatusListener {
  private javax.a.a_2<Context> contextProvider;
  private javax.a.a_2<TappMarketService> tappMarketServiceProvider;
  private javax.a.a_2<SupportRepository> chatServiceProvider;
  private javax.a.a_2<UserRepository> appProvider;
  private javax.a.a_2<SaleStatusPresenter> presenterProvider;
  private javax.a.a_2<AnalyticsTracker> analyticsProvider;
  private a.a_2<PaymentStatusFragment> paymentStatusFragmentMembersInjector;

  private PaymentStatusComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each provider reads from the app component on every request. It rejects a null result with
    // the message shown.
    this.contextProvider =
        new a.a.b_2<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context b() {
            return a.a.d.a(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.tappMarketServiceProvider =
        new a.a.b_2<TappMarketService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TappMarketService b() {
            return a.a.d.a(
                appComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.chatServiceProvider =
        new a.a.b_2<SupportRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SupportRepository b() {
            return a.a.d.a(
                appComponent.getChatMessageService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appProvider =
        new a.a.b_2<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository b() {
            return a.a.d.a(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter factory is wrapped by a.a.a_2.a. The presenter is built from the four
    // providers above.
    this.presenterProvider =
        a.a.a_2.a(
            PresenterFactory.create(
                contextProvider, tappMarketServiceProvider, chatServiceProvider, appProvider));
    this.analyticsProvider =
        new a.a.b_2<AnalyticsTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnalyticsTracker b() {
            return a.a.d.a(
                appComponent.getAnalytics(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.paymentStatusFragmentMembersInjector =
        PaymentStatusMembersInjector.create(presenterProvider, analyticsProvider);
  }

  /**
   * Injects the presenter and analytics into the given fragment.
   */
  @Override
  public void onStatusChanged(PaymentStatusFragment paymentStatusFragment) {
    paymentStatusFragmentMembersInjector.a(paymentStatusFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when appComponent was never set.
     */
    public PaymentStatusListener build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PaymentStatusComponentImpl(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // The value passes through a.a.d.a before it is stored.
      this.appComponent = a.a.d.a(appComponent);
      return this;
    }
  }
}

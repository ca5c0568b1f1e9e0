/*
 * Wires the no-inquiry bill screen: it turns the AppComponent's services and a NoInquiryBillModule
 * into providers, then uses them to inject the fragment and the confirmation dialog. Providers are
 * built in dependency order inside initialize, each one only after the providers it takes. The
 * fragment and the dialog's info source get the same product and request subject providers, so
 * values the fragment pushes into those subjects reach the objects built for the dialog.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.payment.BillPaymentInfoSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subjects.BehaviorSubject;

public final class DaggerNoInquiryBillComponent implements NoInquiryBillComponent {
  private Provider<TappMarketService> tappMarketServiceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NoInquiryBillPresenter> noInquiryPresenterProvider;

  private Provider<BehaviorSubject<Product>> productSubjectProvider;

  private Provider<BehaviorSubject<BillPaymentGenericRequest>> requestSubjectProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  private MembersInjector<NoInquiryBillFragment>
      fragmentMembersInjector;

  private Provider<BillPaymentInfoSource> billPaymentInfoSourceProvider;

  private MembersInjector<NoInquiryConfirmationDialogFragment>
      confirmationDialogMembersInjector;

  /**
   * Only the builder calls this; the assert runs only when assertions are enabled.
   */
  private DaggerNoInquiryBillComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The app-level providers ask AppComponent on every get(), while the scoped ones keep their
   * first value; reordering these assignments would hand a later factory a provider field that is
   * still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.tappMarketServiceProvider =
        new Factory<TappMarketService>() {
          // Captured when initialize runs, so a later change to the builder does not affect this
          // factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TappMarketService get() {
            // A null from the app component fails here with a NullPointerException carrying this
            // message, instead of reaching an injected field.
            return Preconditions.checkNotNull(
                appComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter, both subjects and the info source are wrapped by dagger.internal.DoubleCheck.provider. The fragment and
    // the dialog take them from these same providers.
    this.noInquiryPresenterProvider =
        dagger.internal.DoubleCheck
            .provider(
                NoInquiryPresenterFactory.create(
                    builder.billModule, tappMarketServiceProvider, userRepositoryProvider));

    this.productSubjectProvider =
        dagger.internal.DoubleCheck.provider(ProductSubjectFactory.create(builder.billModule));

    this.requestSubjectProvider =
        dagger.internal.DoubleCheck.provider(RequestSubjectFactory.create(builder.billModule));

    this.analyticsProvider =
        new Factory<AnalyticsTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnalyticsTracker get() {
            // The AnalyticsTracker binding comes from getAnalyticsTracker().
            return Preconditions.checkNotNull(
                appComponent.getAnalyticsTracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built after analyticsProvider, the last of the providers it needs.
    this.fragmentMembersInjector =
        NoInquiryBillFragmentMembersInjector.create(
            tappMarketServiceProvider,
            noInquiryPresenterProvider,
            userRepositoryProvider,
            productSubjectProvider,
            requestSubjectProvider,
            analyticsProvider);

    // Built from the same scoped subject providers the fragment's injector gets, so it sees the
    // same subject instances.
    this.billPaymentInfoSourceProvider =
        dagger.internal.DoubleCheck.provider(BillPaymentPresenterFactory.create(builder.billModule, productSubjectProvider, requestSubjectProvider, userRepositoryProvider));

    this.confirmationDialogMembersInjector =
        ConfirmationDialogMembersInjector.create(billPaymentInfoSourceProvider);
  }

  @Override
  public void injectFragment(NoInquiryBillFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectDialog(NoInquiryConfirmationDialogFragment dialog) {
    confirmationDialogMembersInjector.injectMembers(dialog);
  }

  /**
   * No setter exists for billModule, so the first build always creates a default
   * NoInquiryBillModule.
   */
  public static final class Builder {
    private NoInquiryBillModule billModule;
    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      // Passing null fails at once with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public NoInquiryBillComponent build() {
      if (billModule == null) {
        this.billModule = new NoInquiryBillModule();
      }
      // setAppComponent is required; build throws IllegalStateException naming AppComponent when
      // it was not called.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoInquiryBillComponent(this);
    }
  }
}

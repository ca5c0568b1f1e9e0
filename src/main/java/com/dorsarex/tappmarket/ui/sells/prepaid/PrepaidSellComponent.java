package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import rx.subjects.BehaviorSubject;

/**
 * Wires the prepaid sell screen: a fragment injector and a dialog injector built from providers
 * that draw on the app component and the prepaid module.
 */
public final class PrepaidSellComponent implements SellProductComponent {
  private a.a_2<SellProductFragment> fragmentInjector;
  private a.a_2<PrepaidPaymentConfirmationDialogFragment> sellScreen;

  private PrepaidSellComponent(final Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wrapped by a.a.a_2.a, so every injection made through this component shares the one product
    // subject taken from the module.
    this.productSubjectProvider =
        a.a.a_2.a(PrepaidModule_ProvideProductSubjectFactory.create(builder.module));
    this.paymentProvider =
        new a.a.b_2() {
          // Reads the app component captured from the builder, and fails with this message if the
          // component method returns null.
          private final AppComponent appComponent = builder.appComponent;

          public UserRepository a() {
            return a.a.d.a(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
          @Override
          public Object b() {
            return a();
          }
        };
    // Depends on productSubjectProvider and paymentProvider, so those two must be assigned before
    // this line.
    this.providePaymentProvider =
        a.a.a_2.a(
            PrepaidModule_ProvidePaymentFactory.create(
                builder.module, productSubjectProvider, paymentProvider));
    this.sellScreen =
        PrepaidPaymentConfirmationDialogFragment_MembersInjector.create(providePaymentProvider);
    // Despite its name, this provider hands out the app component's user store as an
    // AnalyticsTracker.
    this.sessionProvider =
        new a.a.b_2() {
          private final AppComponent appComponent = builder.appComponent;

          public AnalyticsTracker a() {
            return a.a.d.a(
                appComponent.getUserStore(), "Cannot return null from a non-@Nullable component method");
          }
          @Override
          public Object b() {
            return a();
          }
        };
    this.serviceProvider =
        new a.a.b_2() {
          private final AppComponent appComponent = builder.appComponent;

          public TappMarketService a() {
            return a.a.d.a(
                appComponent.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
          }
          @Override
          public Object b() {
            return a();
          }
        };
    // Despite its name, this provider hands out the app component's device info as a
    // CatalogRepository.
    this.preferenceProvider =
        new a.a.b_2() {
          private final AppComponent appComponent = builder.appComponent;

          public CatalogRepository a() {
            return a.a.d.a(
                appComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
          }
          @Override
          public Object b() {
            return a();
          }
        };
    // Built only after serviceProvider, paymentProvider and preferenceProvider exist, because the
    // factory reads all three.
    this.providePresenterProvider1 =
        a.a.a_2.a(
            PrepaidModule_ProvidePurchaseFactory.create(
                builder.module, serviceProvider, paymentProvider, preferenceProvider));
    // Assigned last because it reads four providers that are set above; moving it earlier would
    // pass null providers.
    this.fragmentInjector =
        SellProductFragmentInjector.create(
            paymentProvider, sessionProvider, providePresenterProvider1, productSubjectProvider);
  }

  @Override
  public void injectFragment(SellProductFragment fragment) {
    fragmentInjector.a(fragment);
  }

  @Override
  public void injectPresenter(PrepaidPaymentConfirmationDialogFragment dialog) {
    sellScreen.a(dialog);
  }

  private javax.a.a_2<BehaviorSubject<Product>> productSubjectProvider;

  private javax.a.a_2<UserRepository> paymentProvider;

  private javax.a.a_2<PaymentInfoSource> providePaymentProvider;

  private javax.a.a_2<AnalyticsTracker> sessionProvider;

  private javax.a.a_2<TappMarketService> serviceProvider;

  private javax.a.a_2<CatalogRepository> preferenceProvider;

  private javax.a.a_2<PrepaidSellPresenter> providePresenterProvider1;

  public static final class Builder {
    private PrepaidModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = a.a.d.a(appComponent);
      return this;
    }

    /**
     * The module is optional and defaults to a fresh PrepaidModule, but the app component is
     * required; build throws IllegalStateException if it was never set.
     */
    public SellProductComponent build() {
      if (module == null) {
        this.module = new PrepaidModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PrepaidSellComponent(this);
    }
  }
}

/*
 * Wires the prepaid sell screen from an AppComponent: initialize builds one provider per
 * dependency, and the two inject methods fill a SellProductFragment or a
 * PrepaidPaymentConfirmationDialogFragment from them. The user repository, analytics tracker,
 * service and catalog repository are fetched from the AppComponent on every get. The product
 * subject, payment source and presenter are created once and then reused. Providers are assigned
 * in dependency order, since each factory captures the provider objects as they are when it is
 * created.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import rx.subjects.BehaviorSubject;

public final class PrepaidSellComponent implements SellProductComponent {
  /**
   * Assigned last in initialize because it needs the user, analytics, presenter and product
   * subject providers.
   */
  private dagger.MembersInjector<SellProductFragment> fragmentInjector;
  private dagger.MembersInjector<PrepaidPaymentConfirmationDialogFragment> sellScreen;

  private PrepaidSellComponent(final Builder builder) {
    // Only checked when Java assertions are enabled; build always passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wrapped by dagger.internal.DoubleCheck.provider, so every injection made through this component shares the one product
    // subject taken from the module.
    this.productSubjectProvider =
        dagger.internal.DoubleCheck.provider(PrepaidModule_ProvideProductSubjectFactory.create(builder.module));
    // Each get asks the AppComponent again and throws NullPointerException with the message below
    // if it returns null, so nothing is cached.
    this.userRepositoryProvider =
        new dagger.internal.Factory() {
          // Copied from the builder when the factory is created, so a later appComponent call on
          // the same builder does not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          public UserRepository a() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
          @Override
          public Object get() {
            return a();
          }
        };
    // Depends on productSubjectProvider and userRepositoryProvider, so those two must be assigned before
    // this line.
    this.providePaymentProvider =
        dagger.internal.DoubleCheck.provider(
            PrepaidModule_ProvidePaymentFactory.create(
                builder.module, productSubjectProvider, userRepositoryProvider));
    this.sellScreen =
        PrepaidPaymentConfirmationDialogFragment_MembersInjector.create(providePaymentProvider);
    // Same uncached lookup, for the analytics tracker that only the fragment injector uses.
    this.analyticsTrackerProvider =
        new dagger.internal.Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public AnalyticsTracker a() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
          }
          @Override
          public Object get() {
            return a();
          }
        };
    // Uncached lookup of the network service handed to the presenter factory.
    this.serviceProvider =
        new dagger.internal.Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public TappMarketService a() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
          }
          @Override
          public Object get() {
            return a();
          }
        };
    // Uncached lookup of the catalog repository, also handed to the presenter factory.
    this.catalogRepositoryProvider =
        new dagger.internal.Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public CatalogRepository a() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getCatalogRepository(), "Cannot return null from a non-@Nullable component method");
          }
          @Override
          public Object get() {
            return a();
          }
        };
    // Built only after serviceProvider, userRepositoryProvider and catalogRepositoryProvider exist, because the
    // factory reads all three.
    this.prepaidSellPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            PrepaidModule_ProvidePurchaseFactory.create(
                builder.module, serviceProvider, userRepositoryProvider, catalogRepositoryProvider));
    // Gets the same memoized productSubjectProvider as the payment factory, so the fragment and
    // the payment dialog share one product subject.
    this.fragmentInjector =
        SellProductFragmentInjector.create(
            userRepositoryProvider, analyticsTrackerProvider, prepaidSellPresenterProvider, productSubjectProvider);
  }

  @Override
  public void injectFragment(SellProductFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectPresenter(PrepaidPaymentConfirmationDialogFragment dialog) {
    // The payment source is created on the first injection and reused for later dialogs from this
    // component.
    sellScreen.injectMembers(dialog);
  }

  private javax.inject.Provider<BehaviorSubject<Product>> productSubjectProvider;

  private javax.inject.Provider<UserRepository> userRepositoryProvider;

  private javax.inject.Provider<PaymentInfoSource> providePaymentProvider;

  private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  private javax.inject.Provider<TappMarketService> serviceProvider;

  private javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;

  /**
   * Memoized, so every fragment injected by this component gets the same PrepaidSellPresenter.
   */
  private javax.inject.Provider<PrepaidSellPresenter> prepaidSellPresenterProvider;

  public static final class Builder {
    /**
     * Has no setter; build fills in a new PrepaidModule when it is null.
     */
    private PrepaidModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SellProductComponent build() {
      if (module == null) {
        this.module = new PrepaidModule();
      }
      // Without it the four lookup factories would have nothing to call, so build stops here.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PrepaidSellComponent(this);
    }
  }
}

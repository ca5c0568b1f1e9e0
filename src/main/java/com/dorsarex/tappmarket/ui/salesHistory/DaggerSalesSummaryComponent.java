/*
 * Builds the dependency graph for the sales summary and sales history list fragments from an
 * AppComponent. The service is fetched from the AppComponent on each request and must not be null.
 * The presenter provider is wrapped so that one presenter is created lazily and then shared by
 * every list fragment injected through this component. The summary loader is made from the module
 * and the service. Each inject call fills a fragment's field from these providers.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSalesSummaryComponent implements SalesSummaryComponent {
  private Provider<TappMarketService> tappMarketServiceProvider;

  private Provider<PaymentHistoryPresenter> presenterProvider;

  private MembersInjector<SalesHistoryListFragment> salesHistoryListFragmentInjector;

  private Provider<SalesSummaryLoader> salesSummaryLoaderProvider;

  private MembersInjector<SalesSummaryFragment> salesSummaryFragmentInjector;

  private DaggerSalesSummaryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.tappMarketServiceProvider =
        new Factory<TappMarketService>() {
          // The AppComponent is read from the builder once, when the graph is set up.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TappMarketService get() {
            return Preconditions.checkNotNull(
                appComponent.getTappMarketService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first presenter it makes, so later injections through this component
    // get that same instance.
    this.presenterProvider =
        DoubleCheck.provider(PaymentPresenterFactory.create(tappMarketServiceProvider));

    this.salesHistoryListFragmentInjector =
        SalesHistoryListFragmentMembersInjector.create(presenterProvider);

    this.salesSummaryLoaderProvider =
        SalesSummaryLoaderFactory.create(builder.salesSummaryModule, tappMarketServiceProvider);

    this.salesSummaryFragmentInjector =
        SalesSummaryFragmentInjector.create(salesSummaryLoaderProvider);
  }

  @Override
  public void inject(SalesSummaryFragment fragment) {
    salesSummaryFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SalesHistoryListFragment fragment) {
    salesHistoryListFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SalesSummaryModule salesSummaryModule;

    private AppComponent appComponent;

    private Builder() {}

    public SalesSummaryComponent build() {
      // Without an explicit module a default one is created, but the AppComponent has no default
      // and must be set.
      if (salesSummaryModule == null) {
        this.salesSummaryModule = new SalesSummaryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSalesSummaryComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here, when it is passed, rather than later at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

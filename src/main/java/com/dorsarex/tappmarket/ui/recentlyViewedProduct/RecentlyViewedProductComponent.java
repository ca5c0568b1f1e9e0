/*
 * Wires the screen's dependencies by hand. The service comes from the application component, the
 * loader is built by the module through a DoubleCheck-wrapped factory, and inject stores that
 * loader in a fragment. The builder requires an AppComponent and supplies a default module.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentlyViewedProductComponent implements RecentlyViewedProductInjector {
  private Provider<TappMarketService> serviceProvider;

  private Provider<RecentlyViewedProductLoader> loaderProvider;

  private MembersInjector<RecentlyViewedProductFragment> injectorProvider;

  private RecentlyViewedProductComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.serviceProvider = new Factory<TappMarketService>() {
      // The AppComponent is captured once, when initialize runs; the service itself is fetched
      // from it on each get and checked for null.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TappMarketService get() {
        return Preconditions.checkNotNull(
            appComponent.getTappMarketService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck caches the first loader, so every fragment injected by one component instance
    // shares a single loader and its subjects.
    this.loaderProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideRecentlyViewedProductLoaderFactory.create(builder.module, serviceProvider));

    this.injectorProvider =
            RecentlyViewedProductFragmentMembersInjector.create(loaderProvider);
  }

  @Override
  public void inject(RecentlyViewedProductFragment fragment) {
    injectorProvider.injectMembers(fragment);
  }

  public static final class Builder {
    private RecentlyViewedProductModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder applicationComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RecentlyViewedProductInjector build() {
      // The builder has no setter for module, so this branch always runs and creates a new module.
      if (module == null) {
        this.module = new RecentlyViewedProductModule();
      }
      if (appComponent == null) {
        // Building without calling applicationComponent fails here, before any provider is
        // created.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RecentlyViewedProductComponent(this);
    }
  }
}

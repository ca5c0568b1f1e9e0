/*
 * Wires the catalog screen's dependencies from an application-level AppComponent. Building
 * requires that component; initialize then chains three providers: the repository comes from the
 * AppComponent on each request, the presenter is built from it once per component, and the members
 * injector writes that presenter into a ProductCatalogFragment when inject is called.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.catalog.CatalogRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerProductCatalogComponent implements ProductCatalogComponent {
  private Provider<CatalogRepository> repositoryProvider;
  private Provider<CatalogPresenter> presenterProvider;
  private MembersInjector<ProductCatalogFragment> injector;

  private DaggerProductCatalogComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.repositoryProvider = new Factory<CatalogRepository>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public CatalogRepository get() {
        // A null repository from the AppComponent fails here with a NullPointerException rather
        // than reaching the presenter.
        CatalogRepository provided = applicationComponent.getCatalogRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // DoubleCheck caches the first presenter it creates, so every fragment injected by this
    // component instance gets the same presenter.
    this.presenterProvider = DoubleCheck.provider(CatalogFactory.create(repositoryProvider));

    this.injector = ProductCatalogFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ProductCatalogFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent applicationComponent;
  
    private Builder() {
      
    }
  
    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  
    public ProductCatalogComponent build() {
      // build fails fast if applicationComponent was never called; that setter itself rejects
      // null.
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductCatalogComponent(this);
    }
  }
}

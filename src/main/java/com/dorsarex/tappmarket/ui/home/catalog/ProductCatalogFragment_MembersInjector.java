/*
 * Injects a ProductCatalogFragment by setting its presenter field from the given provider; a null
 * fragment throws NullPointerException instead of being ignored.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductCatalogFragment_MembersInjector implements MembersInjector<ProductCatalogFragment> {
  private final Provider<CatalogPresenter> presenterProvider;

  public ProductCatalogFragment_MembersInjector(Provider<CatalogPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductCatalogFragment> create(Provider<CatalogPresenter> presenterProvider) {  
      return new ProductCatalogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductCatalogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With the component's DoubleCheck provider this returns the same presenter on every injection
    // from one component.
    instance.presenter = presenterProvider.get();
  }

}

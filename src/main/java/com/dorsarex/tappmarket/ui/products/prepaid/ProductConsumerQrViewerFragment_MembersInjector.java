/*
 * Sets ProductConsumerQrViewerFragment's presenter field from a provider. It must run before the
 * viewer fragment calls its presenter, and it fails on a null fragment. Scoping of the provider
 * decides whether instances share one presenter.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductConsumerQrViewerFragment_MembersInjector
    implements MembersInjector<ProductConsumerQrViewerFragment> {
  private final Provider<PrepaidContract.Presenter> presenterProvider;

  public ProductConsumerQrViewerFragment_MembersInjector(
      Provider<PrepaidContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductConsumerQrViewerFragment> create(
      Provider<PrepaidContract.Presenter> presenterProvider) {
    return new ProductConsumerQrViewerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductConsumerQrViewerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched from the provider when injection runs, not when this injector is
    // built.
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills ProductConsumerQRFragment's presenter field from a provider. injectMembers must run before
 * the fragment uses its presenter. Each injection calls the provider again, so whether fragments
 * share a presenter depends on how that provider is scoped.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductConsumerQRFragment_MembersInjector
    implements MembersInjector<ProductConsumerQRFragment> {
  private final Provider<PrepaidContract.Presenter> presenterProvider;

  public ProductConsumerQRFragment_MembersInjector(
      Provider<PrepaidContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductConsumerQRFragment> create(
      Provider<PrepaidContract.Presenter> presenterProvider) {
    return new ProductConsumerQRFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductConsumerQRFragment instance) {
    // A null fragment fails at once with a NullPointerException that carries a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

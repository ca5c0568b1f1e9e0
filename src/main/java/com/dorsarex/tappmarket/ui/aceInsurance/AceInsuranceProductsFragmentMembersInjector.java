/*
 * Dagger members injector that sets an AceInsuranceProductsFragment's products field from a
 * provider, through create or the constructor.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;

import java.util.List;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AceInsuranceProductsFragmentMembersInjector implements MembersInjector<AceInsuranceProductsFragment> {
  private final Provider<List<AceInsuranceProduct>> productsProvider;

  public AceInsuranceProductsFragmentMembersInjector(Provider<List<AceInsuranceProduct>> productsProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException inside injectMembers.
    assert productsProvider != null;
    this.productsProvider = productsProvider;
  }

  @Override
  public void injectMembers(AceInsuranceProductsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection, so whether two fragments share one list depends on how the
    // provider is scoped.
    instance.products = productsProvider.get();
  }

  public static MembersInjector<AceInsuranceProductsFragment> create(Provider<List<AceInsuranceProduct>> productsProvider) {
    return new AceInsuranceProductsFragmentMembersInjector(productsProvider);
  }
}

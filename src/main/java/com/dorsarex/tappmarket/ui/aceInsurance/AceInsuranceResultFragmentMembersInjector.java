/*
 * Dagger members injector for AceInsuranceResultFragment. On each injection it fills the
 * fragment's contract and products fields from two separate providers.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;

import java.util.List;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AceInsuranceResultFragmentMembersInjector implements MembersInjector<AceInsuranceResultFragment> {
  private final Provider<AceInsuranceContract> contractProvider;

  private final Provider<List<AceInsuranceProduct>> productsProvider;

  public AceInsuranceResultFragmentMembersInjector(Provider<AceInsuranceContract> contractProvider, Provider<List<AceInsuranceProduct>> productsProvider) {
    // Both asserts take effect only with assertions enabled; otherwise a null provider fails later
    // with a NullPointerException in injectMembers.
    assert contractProvider != null;
    this.contractProvider = contractProvider;
    assert productsProvider != null;
    this.productsProvider = productsProvider;
  }

  @Override
  public void injectMembers(AceInsuranceResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // contract is set before products, and both providers are queried on every call. Whether
    // fragments share values therefore depends on each provider's scope.
    instance.contract = contractProvider.get();
    instance.products = productsProvider.get();
  }

  public static MembersInjector<AceInsuranceResultFragment> create(Provider<AceInsuranceContract> contractProvider, Provider<List<AceInsuranceProduct>> productsProvider) {
    return new AceInsuranceResultFragmentMembersInjector(contractProvider, productsProvider);
  }
}

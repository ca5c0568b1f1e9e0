/*
 * Supplies an AceInsuranceBeneficiariesFragment with its contract by pulling a value from a
 * Provider each time injectMembers runs. create is the factory for the injector, and the provider
 * is fixed at construction.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AceInsuranceBeneficiariesFragment_MembersInjector implements MembersInjector<AceInsuranceBeneficiariesFragment> {
  private final Provider<AceInsuranceContract> contractProvider;

  public AceInsuranceBeneficiariesFragment_MembersInjector(Provider<AceInsuranceContract> contractProvider) {  
    // This check runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails at the first injection.
    assert contractProvider != null;
    this.contractProvider = contractProvider;
  }

  public static MembersInjector<AceInsuranceBeneficiariesFragment> create(Provider<AceInsuranceContract> contractProvider) {  
      return new AceInsuranceBeneficiariesFragment_MembersInjector(contractProvider);
  }

  @Override
  public void injectMembers(AceInsuranceBeneficiariesFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so whether fragments share one contract depends on the
    // provider's own scoping.
    instance.contract = contractProvider.get();
  }
}

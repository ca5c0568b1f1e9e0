/*
 * Fills the contract field of a customer-details fragment. injectMembers rejects a null fragment,
 * then takes a contract from the provider and assigns it. It has to run before the fragment reads
 * its contract.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CustomerDetailsFragmentInjector implements MembersInjector<AceInsuranceCustomerDetailsFragment> {
  private final Provider<AceInsuranceContract> contractProvider;

  public CustomerDetailsFragmentInjector(Provider<AceInsuranceContract> contractProvider) {
    assert contractProvider != null;
    this.contractProvider = contractProvider;
  }

  public static MembersInjector<AceInsuranceCustomerDetailsFragment> create(Provider<AceInsuranceContract> contractProvider) {
    return new CustomerDetailsFragmentInjector(contractProvider);
  }

  @Override
  public void injectMembers(AceInsuranceCustomerDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes a fresh provider call, so which contract arrives depends on what the
    // provider returns at that moment.
    instance.contract = contractProvider.get();
  }
}

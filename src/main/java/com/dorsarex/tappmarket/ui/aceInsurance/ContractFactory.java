/*
 * Dagger provider for the contract: each get() asks the module for its current contract and
 * returns it, throwing a NullPointerException with the shown message if the module returns null.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractFactory implements Factory {
  private final AceInsuranceModule module;

  public ContractFactory(AceInsuranceModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<AceInsuranceContract> create(AceInsuranceModule module) {
    return new ContractFactory(module);
  }

  public AceInsuranceContract provideContract() {
    // Nothing is cached; every call goes back to module.getContract().
    return Preconditions.checkNotNull(module.getContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return provideContract();
  }
}

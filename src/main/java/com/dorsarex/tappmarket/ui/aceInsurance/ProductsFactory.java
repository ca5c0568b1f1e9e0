/*
 * Dagger provider for the product list: each get() asks the module for the products held in its
 * state and returns them, throwing a NullPointerException with the shown message only if the list
 * is null, so an empty list passes.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ProductsFactory implements Factory {
  private final AceInsuranceModule module;

  public ProductsFactory(AceInsuranceModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<List<AceInsuranceProduct>> create(AceInsuranceModule module) {
    return new ProductsFactory(module);
  }

  public List<AceInsuranceProduct> provideProducts() {
    // Nothing is cached; every get() goes back through the module to the state.
    return Preconditions.checkNotNull(module.getProducts(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return provideProducts();
  }
}

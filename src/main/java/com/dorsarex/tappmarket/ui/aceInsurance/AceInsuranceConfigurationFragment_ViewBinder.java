/*
 * Supplies the configuration fragment's ViewBinder by returning a new
 * AceInsuranceConfigurationFragmentBinding built from the target, finder and source, which serves
 * as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AceInsuranceConfigurationFragment_ViewBinder implements ViewBinder<AceInsuranceConfigurationFragment> {
  @Override
  public Unbinder bind(Finder finder, AceInsuranceConfigurationFragment target, Object source) {
    return new AceInsuranceConfigurationFragmentBinding<>(target, finder, source);
  }
}

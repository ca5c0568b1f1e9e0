/*
 * Lets ButterKnife bind an AceInsuranceBeneficiariesFragment by returning a new
 * AceInsuranceBeneficiariesFragmentBinding for the given finder and source as its Unbinder.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AceInsuranceBeneficiariesFragment_ViewBinder implements ViewBinder<AceInsuranceBeneficiariesFragment> {
  @Override
  public Unbinder bind(Finder finder, AceInsuranceBeneficiariesFragment target, Object source) {
    return new AceInsuranceBeneficiariesFragmentBinding<>(target, finder, source);
  }
}

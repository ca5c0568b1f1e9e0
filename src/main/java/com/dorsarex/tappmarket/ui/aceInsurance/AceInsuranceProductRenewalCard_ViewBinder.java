/*
 * Butter Knife ViewBinder for AceInsuranceProductRenewalCard: bind builds an
 * AceInsuranceProductRenewalCardBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AceInsuranceProductRenewalCard_ViewBinder implements ViewBinder<AceInsuranceProductRenewalCard> {
  @Override public Unbinder bind(Finder finder, AceInsuranceProductRenewalCard target, Object source) {
    return new AceInsuranceProductRenewalCardBinding<>(target, finder, source);
  }
}
